// Stand-in for Umeng Share's WXCallbackActivity (com.umeng.socialize.weixin.view), the base of the
// app's wxapi.WXEntryActivity that WeChat opens after a share or sign-in. No share or sign-in reaches
// WeChat through the stand-in, so there is nothing to hand on: it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
