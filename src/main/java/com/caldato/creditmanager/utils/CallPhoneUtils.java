/*
 * Opens the system dialer prefilled with the number via ACTION_DIAL, which shows the number
 * without placing the call; a null or empty number shows a toast instead.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class CallPhoneUtils {

    /**
     * 调用系统打电话功能
     */
    public static void callPhone(Context context,String phoneNumber){
        if (!TextUtils.isEmpty(phoneNumber)) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } else {
            Toast.makeText(context, "输入的手机号码有误", Toast.LENGTH_SHORT).show();
        }
    }
}
