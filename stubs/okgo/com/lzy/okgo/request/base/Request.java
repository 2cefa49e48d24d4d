// Stand-in for OkGo's request builder base (com.lzy.okgo.request.base.Request): url, tag, headers,
// form params, cache key and mode (kept, not acted on), and execute(), which sends the request with
// the OkHttpClient from OkGo and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    /** Form params in the order given; a key may hold several values. */
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** A null value leaves the header out. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * Adds every entry as a form param. Callers also pass maps with non-String values; those are
     * sent as String.valueOf(value), and null values are left out.
     */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        // A key repeated in a later call gets a second value here; OkGo by default replaces the
        // earlier ones.
        if (params != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                if (e.getValue() != null) {
                    addParam(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        return (R) this;
    }

    protected void addParam(String key, String value) {
        List<String> values = urlParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) {
                builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    /** The okhttp request this builder describes. */
    protected abstract okhttp3.Request buildRequest();

    /**
     * Sends the request asynchronously. onStart runs first; then onSuccess for a 2xx response
     * whose body converts, else onError (network failure, HTTP error status with its body, or a
     * conversion failure); then onFinish. All on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        runOnMain(() -> callback.onStart(this));
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.error(null, e, null));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(null, e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                T body;
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable t) {
                    deliver(callback, Response.error(null, t, raw));
                    return;
                } finally {
                    raw.close();
                }
                // Any non-2xx status is an error here, with its converted body; OkGo errors,
                // unconverted, only on 404 and 5xx, and converts other codes to onSuccess.
                if (raw.isSuccessful()) {
                    deliver(callback, Response.success(body, raw));
                } else {
                    deliver(callback, Response.error(body,
                            new IOException("HTTP " + raw.code() + " " + raw.message()), raw));
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        runOnMain(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
