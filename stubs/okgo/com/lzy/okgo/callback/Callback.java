// Stand-in for OkGo's request callback (com.lzy.okgo.callback.Callback). Every method but
// convertResponse is called on the main thread: onStart before the request goes out, then
// onSuccess or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw response into the body type; runs on okhttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
