/*
 * Maps a posted order's state code to its Chinese display label.
 */
package com.caldato.creditmanager.utils;

import android.text.TextUtils;

public class MyPostOrderStateUtils {
    /**
     * "closeOnline" and "closeOffline" share one label. Null, empty, "open" and any unknown code
     * all get the same label as "open", so the method never returns null.
     */
    public static String getState(String state){
        if (!TextUtils.isEmpty(state)) {
            if ("open".equals(state)) {
                return "甩单中";
            }else {
                if ("closeOnline".equals(state)) {
                    return "甩单关闭";
                }else {
                    if ("closeOffline".equals(state)) {
                        return "甩单关闭";
                    }else {
                        if("complaint".equals(state)){
                            return "被投诉";
                        }else {
                            if ("timeOut".equals(state)) {
                                return "超时下线";
                            }else {
                                if ("breakLaw".equals(state)) {
                                    return "违规下线";
                                }else {
                                    return "甩单中";
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return "甩单中";
        }
    }
}
