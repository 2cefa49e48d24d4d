/*
 * Uses the Umeng social library's WeChat callback activity unchanged.
 */
package com.caldato.qiangdanduoduo.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
