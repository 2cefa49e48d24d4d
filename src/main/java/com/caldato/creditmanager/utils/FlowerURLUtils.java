/*
 * Builds request and image addresses by string concatenation from fixed roots and path segments,
 * plus query parameters through Uri.Builder. The class holds no state besides its single lazily
 * created instance, so each result depends only on the arguments and the root constants.
 */
package com.caldato.creditmanager.utils;

import android.net.Uri;

import java.util.Map;

public class FlowerURLUtils {

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static FlowerURLUtils instance = null;

    public static final String IMAGE_ROON_URL = "https://asset.ibanquan.com/image/";
    public static final String CAPTCHA_ROON_URL = "http://captcha.ibanquan.com";
    public static final String FLOW_HOME_ROON_URL = "https://www.shop.example";
    //wechat domain
    public static final String WX_ROOT_URL = "https://api.weixin.qq.com/sns";

    /**
     * Plain path segment strings; nothing in this class checks that a segment passed to a builder
     * is one of them.
     */
    public static final String URL_UKEY_TYPE = "type";
    public static final String URL_UKEY_ORDER = "order";
    public static final String URL_UKEY_PRODUCT = "product";
    public static final String URL_UKEY_OAUTH2 = "oauth2";
    public static final String URL_UKEY_COUPON = "coupon";
    public static final String URL_UKEY_USERINFO = "userinfo";
    public static final String URL_UKEY_ADDRESS = "address";
    public static final String URL_UKEY_CART = "cart";
    public static final String URL_UKEY_PAGE = "page";
    public static final String URL_UKEY_PAYMENT_METHOD = "payment_method";
    public static final String URL_UKEY_PAYMENT = "payment";
    public static final String URL_UKEY_REWARD_POINT = "reward_point";
    public static final String URL_UKEY_CUSTOMERS = "customers";
    public static final String URL_UKEY_PAGE_BLOCK = "page_block";
    public static final String URL_UKEY_ACCOUNT = "account";


    /**
     * key
     */
    public static final String URL_KEY_ORDERS = "orders";
    public static final String URL_KEY_RECEIVE = "receive";
    public static final String URL_KEY_WITHIN_SHIPMENTS = "within_shipments";
    public static final String URL_KEY_GET_ALL = "get_all";
    public static final String URL_KEY_SET = "set";
    public static final String URL_KEY_CURRENT = "current";
    public static final String URL_KEY_CANCEL = "cancel";
    public static final String URL_KEY_GO_PAY = "go_pay";
    public static final String URL_KEY_CREATE = "create";
    public static final String URL_KEY_VERIFY = "verify";
    public static final String URL_KEY_VIEW = "view";
    public static final String URL_KEY_SAVE = "save";
    public static final String URL_KEY_REMOVE = "remove";
    public static final String URL_KEY_CHECK = "check";
    public static final String URL_KEY_UNCHECK = "uncheck";
    public static final String URL_KEY_ACCESS_TOKEN = "access_token";
    public static final String URL_KEY_REGISTER_WITH_MOBILE = "register_with_mobile";
    public static final String URL_KEY_REGISTER_WITH_USER_NAME = "register_with_user_name";
    public static final String URL_KEY_LOGIN = "login";
    public static final String URL_KEY_LOGIN_OUT = "logout";
    public static final String URL_KEY_UPLOAD_AVATAR = "upload_avatar";
    public static final String URL_KEY_FOUND = "reset_password_with_mobile";//忘记密码
    public static final String URL_KEY_FOUND_SMS = "send_reset_validate_sms";//忘记密码获取验证码
    public static final String URL_KEY_REGISTER_SMS = "send_regist_validate_sms";//注册获取验证码


    private FlowerURLUtils() {
    }

    /**
     * The null check and assignment run under the class lock so two threads cannot each create an
     * instance.
     */
    public static FlowerURLUtils getInstance() {
        synchronized (FlowerURLUtils.class) {
            if (instance == null) {
                instance = new FlowerURLUtils();
            }
        }
        return instance;
    }

    /**
     * Joins with single slashes and no encoding, so getUrl("order", "create") gives
     * FLOW_HOME_ROON_URL + "/order/create"; the API forms only add "/api/v1" or "/api" before the
     * segments.
     */
    public String getUrl(String type, String oderType) {
        return FLOW_HOME_ROON_URL + "/" + type + "/" + oderType;
    }

    public String getApiUrlV(String type, String oderType) {
        return FLOW_HOME_ROON_URL + "/api/v1/" + type + "/" + oderType;
    }
    public String getApiUrl(String type, String oderType) {
        return FLOW_HOME_ROON_URL + "/api/" + type + "/" + oderType;
    }

    public String getApiUrlV(String type) {
        return FLOW_HOME_ROON_URL + "/api/v1/" + type;
    }

    /**
     * The three image builders differ only in the size part: 400x400, 100x100, or w by h, so w 200
     * and h 300 gives "s_200x300.jpeg"; version becomes the epoch query value.
     */
    public String getLImageUrl(String imageId, String version) {
        return IMAGE_ROON_URL + imageId + "/" + "/s_400x400.jpeg" + "?epoch=" + version;
    }
    public String getSImageUrl(String imageId, String version) {
        return IMAGE_ROON_URL + imageId + "/" + "/s_100x100.jpeg" + "?epoch=" + version;
    }
    public String getCImageUrl(String imageId, String version,int w,int h) {
        return IMAGE_ROON_URL + imageId + "/" + "/s_"+w+"x"+h+".jpeg" + "?epoch=" + version;
    }

    public String getWeiChatUrl(String type, String oderType) {
        return WX_ROOT_URL + "/" + type + "/" + oderType;
    }

    public String getWeiChatUrl(String oderType) {
        return WX_ROOT_URL + "/" + oderType;
    }

    /**
     * Builds the plain two-segment address and then adds params as a query, so type "product",
     * oderType "view" and a map of page to 2 give the getUrl result plus "?page=2".
     */
    public String getWApiUrl(String type, String oderType, Map<String, String> params) {
        return appendParams(getUrl(type, oderType), params);
    }

    protected String appendParams(String url, Map<String, String> params) {
        // A null url passes through as null, and with null or empty params the url comes back
        // unchanged with no "?".
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();
        // appendQueryParameter encodes each key and value, and their order follows the map's
        // iteration order.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        url = builder.build().toString();

        return url;
    }

}
