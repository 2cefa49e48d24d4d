/*
 * Bridge plugin that hands every action called from page script, with its parameters, callback,
 * context and web view, to JsBridgeHandler and returns its result.
 */
package com.alibaba.security.realidentity.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.security.realidentity.build.JsBridgeHandler;

/**
 * 实名h5调用native的插件类
 */
public class RP extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return JsBridgeHandler.handle(this.mContext, action, params, this.mWebView, callback);
    }

}
