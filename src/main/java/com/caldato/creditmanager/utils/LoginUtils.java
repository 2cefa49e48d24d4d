/*
 * Keeps the signed-in user's profile in three places: the static fields of UserInfo, the private
 * "userInfo" SharedPreferences file, and the JPush alias and tag. loginSuccess and refreshData
 * copy each non-empty field of a server response into both UserInfo and the preferences file, then
 * post LoginSuccessEvent or UserInfoUpdateEvent; only loginSuccess also registers push.
 * initLocalUserData reads the stored strings back into UserInfo and re-registers push when a token
 * and user id were saved. outOfLogin empties all three, posts OutOfLoginEvent and opens the login
 * screen. The four methods share the same string keys, so a key renamed in one must be renamed in
 * all.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.LoginSuccessBean.DataBean.UserBean;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.UserInfoUpdateEvent;
import com.caldato.creditmanager.jiguang.TagAliasOperatorHelper;
import com.caldato.creditmanager.utils.klog.KLog;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {


    /**
     * Stores a fresh login. Every object on the path login, getUser(), getPushSet(),
     * getConsumeMoney(), getUserInformation() and getUserInformationState() must be non-null, or a
     * NullPointerException is thrown before anything is saved or posted.
     */
    public static void loginSuccess(Context context, LoginSuccessBean.DataBean login) {
        String token = login.getToken();
        UserBean user = login.getUser();
        String userId = user.getId();
        String headImageUrl = user.getImgUrl();
        String phone = user.getPhone();
        String name = user.getName();
        String regionCodes = user.getRegionCodes();
        String roles = user.getRoles();
        UserBean.ConsumeMoneyBean consumeMoney = user.getConsumeMoney();

        //PushSet 推送设置
        UserBean.PushSet pushSet = user.getPushSet();
        String pushRegionCodes = pushSet.getRegionCodes();
        String pushTypeCodes = pushSet.getTypeCodes();
        String openPush = pushSet.getOpenPush();

        String money = consumeMoney.getMoney();
        String validRedPacketSize = consumeMoney.getValidRedPacketSize();

        UserBean.UserInformationBean userInformation1 = user.getUserInformation();
        String realName = userInformation1.getName();
        String parentCompanyName = userInformation1.getParentCompanyName();
        boolean faceCheck = userInformation1.isFaceCheck();

        UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation1.getUserInformationState();
        String userInformationStateId = userInformationState.getId();
        String userInformationStateName = userInformationState.getName();

        // The push alias is the user id, so the push service can address this one user, and every
        // logged-in user gets the same tag "consumeUser"; both are skipped when the id is empty.
        if (!TextUtils.isEmpty(userId)) {
            //初始化推送账号
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, userId);
            //初始化推送标签
            Set<String> tags = new HashSet<>();
            tags.add("consumeUser");
            JPushInterface.setTags(context, TagAliasOperatorHelper.sequence, tags);
        }

        // The same "userInfo" file name is used by refreshData, outOfLogin and initLocalUserData,
        // which read or wipe what is written here.
        SharedPreferences spf = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Only non-empty values overwrite. A null or "" field leaves the earlier value in both
        // UserInfo and the file; for example, a response without an image URL keeps the previous
        // headImageUrl.
        if (!TextUtils.isEmpty(token)) {
            UserInfo.token = token;
            editor.putString("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            UserInfo.userId = userId;
            editor.putString("userId", userId);
        }
        if (!TextUtils.isEmpty(phone)) {
            UserInfo.phone = phone;
            editor.putString("phone", phone);
        }
        if (!TextUtils.isEmpty(name)) {
            UserInfo.name = name;
            editor.putString("name", name);
        }
        if (!TextUtils.isEmpty(headImageUrl)) {
            UserInfo.headImageUrl = headImageUrl;
            editor.putString("headImageUrl", headImageUrl);
        }
        if (!TextUtils.isEmpty(realName)) {
            UserInfo.realName = realName;
            editor.putString("realName", realName);
        }
        if (!TextUtils.isEmpty(parentCompanyName)) {
            UserInfo.parentCompanyName = parentCompanyName;
            editor.putString("parentCompanyName", parentCompanyName);
        }
        if (!TextUtils.isEmpty(userInformationStateId)) {
            UserInfo.userInformationStateId = userInformationStateId;
            editor.putString("userInformationStateId", userInformationStateId);
        }
        if (!TextUtils.isEmpty(userInformationStateName)) {
            UserInfo.userInformationStateName = userInformationStateName;
            editor.putString("userInformationStateName", userInformationStateName);
        }
        if (!TextUtils.isEmpty(regionCodes)) {
            UserInfo.regionCodes = regionCodes;
            editor.putString("regionCodes", regionCodes);
        }
        if (!TextUtils.isEmpty(roles)) {
            UserInfo.roles = roles;
            editor.putString("roles", roles);
        }
        if (!TextUtils.isEmpty(money)) {
            UserInfo.money = money;
            editor.putString("money", money);
        }
        if (!TextUtils.isEmpty(validRedPacketSize)) {
            UserInfo.validRedPacketSize = validRedPacketSize;
            editor.putString("validRedPacketSize", validRedPacketSize);
        }

        if (!TextUtils.isEmpty(pushRegionCodes)) {
            UserInfo.pushRegionCodes = pushRegionCodes;
            editor.putString("pushRegionCodes", pushRegionCodes);
        }
        if (!TextUtils.isEmpty(pushTypeCodes)) {
            UserInfo.pushTypeCodes = pushTypeCodes;
            editor.putString("pushTypeCodes", pushTypeCodes);
        }
        if (!TextUtils.isEmpty(openPush)) {
            UserInfo.openPush = openPush;
            editor.putString("openPush", openPush);
        }

        // faceCheck is a primitive boolean, so it is always assigned, but it is never put in the
        // preferences file; initLocalUserData therefore cannot restore it.
        UserInfo.faceCheck = faceCheck;

        // commit() writes synchronously before returning, so the stored values are on disk before
        // subscribers hear of the login.
        editor.commit();//提交修改

        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
        // Posted last, so subscribers reading UserInfo already see the new values.
        EventBus.getDefault().post(loginSuccessEvent);
    }

    /**
     * Applies the same field-by-field copy as loginSuccess, with the same non-null preconditions,
     * but leaves push registration alone and posts UserInfoUpdateEvent instead. A field added to
     * one method has to be added to the other to keep memory and storage in step.
     */
    public static void refreshData(Context context, LoginSuccessBean.DataBean login) {
        String token = login.getToken();
        UserBean user = login.getUser();
        String userId = user.getId();
        String headImageUrl = user.getImgUrl();
        String phone = user.getPhone();
        String name = user.getName();
        String regionCodes = user.getRegionCodes();
        String roles = user.getRoles();
        UserBean.ConsumeMoneyBean consumeMoney = user.getConsumeMoney();

        //PushSet 推送设置
        UserBean.PushSet pushSet = user.getPushSet();
        String pushRegionCodes = pushSet.getRegionCodes();
        String pushTypeCodes = pushSet.getTypeCodes();
        String openPush = pushSet.getOpenPush();

        String money = consumeMoney.getMoney();
        String validRedPacketSize = consumeMoney.getValidRedPacketSize();

        UserBean.UserInformationBean userInformation1 = user.getUserInformation();
        String realName = userInformation1.getName();
        String parentCompanyName = userInformation1.getParentCompanyName();
        boolean faceCheck = userInformation1.isFaceCheck();

        UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation1.getUserInformationState();
        String userInformationStateId = userInformationState.getId();
        String userInformationStateName = userInformationState.getName();

        SharedPreferences spf = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        if (!TextUtils.isEmpty(token)) {
            UserInfo.token = token;
            editor.putString("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            UserInfo.userId = userId;
            editor.putString("userId", userId);
        }
        if (!TextUtils.isEmpty(phone)) {
            UserInfo.phone = phone;
            editor.putString("phone", phone);
        }
        if (!TextUtils.isEmpty(name)) {
            UserInfo.name = name;
            editor.putString("name", name);
        }
        if (!TextUtils.isEmpty(headImageUrl)) {
            UserInfo.headImageUrl = headImageUrl;
            editor.putString("headImageUrl", headImageUrl);
        }
        if (!TextUtils.isEmpty(realName)) {
            UserInfo.realName = realName;
            editor.putString("realName", realName);
        }
        if (!TextUtils.isEmpty(parentCompanyName)) {
            UserInfo.parentCompanyName = parentCompanyName;
            editor.putString("parentCompanyName", parentCompanyName);
        }
        if (!TextUtils.isEmpty(userInformationStateId)) {
            UserInfo.userInformationStateId = userInformationStateId;
            editor.putString("userInformationStateId", userInformationStateId);
        }
        if (!TextUtils.isEmpty(userInformationStateName)) {
            UserInfo.userInformationStateName = userInformationStateName;
            editor.putString("userInformationStateName", userInformationStateName);
        }
        if (!TextUtils.isEmpty(regionCodes)) {
            UserInfo.regionCodes = regionCodes;
            editor.putString("regionCodes", regionCodes);
        }
        if (!TextUtils.isEmpty(roles)) {
            UserInfo.roles = roles;
            editor.putString("roles", roles);
        }
        if (!TextUtils.isEmpty(money)) {
            UserInfo.money = money;
            editor.putString("money", money);
        }
        if (!TextUtils.isEmpty(validRedPacketSize)) {
            UserInfo.validRedPacketSize = validRedPacketSize;
            editor.putString("validRedPacketSize", validRedPacketSize);
        }

        if (!TextUtils.isEmpty(pushRegionCodes)) {
            UserInfo.pushRegionCodes = pushRegionCodes;
            editor.putString("pushRegionCodes", pushRegionCodes);
        }
        if (!TextUtils.isEmpty(pushTypeCodes)) {
            UserInfo.pushTypeCodes = pushTypeCodes;
            editor.putString("pushTypeCodes", pushTypeCodes);
        }
        if (!TextUtils.isEmpty(openPush)) {
            UserInfo.openPush = openPush;
            editor.putString("openPush", openPush);
        }

        UserInfo.faceCheck = faceCheck;

        editor.commit();//提交修改

        UserInfoUpdateEvent userInfoUpdateEvent = new UserInfoUpdateEvent();
        EventBus.getDefault().post(userInfoUpdateEvent);
    }


    /**
     * Logs out: empties stored and in-memory user data, removes the push alias and tag, notifies
     * subscribers, then starts the login activity.
     */
    public static void outOfLogin(Context context) {
        SharedPreferences spf = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();

        // An Editor applies clear() first on commit, whatever the call order, so the file ends
        // with every other key removed and these listed keys set to "".
        editor.putString("token", "");
        editor.putString("userId", "");
        editor.putString("phone", "");
        editor.putString("name", "");
        editor.putString("headImageUrl", "");
        editor.putString("realName", "");
        editor.putString("parentCompanyName", "");
        editor.putString("userInformationStateId", "");
        editor.putString("userInformationStateName", "");
        editor.putString("regionCodes", "");
        editor.putString("roles", "");
        editor.putString("money", "");
        editor.putString("validRedPacketSize", "");
        // regionNames is wiped and read back in this class but never written by loginSuccess or
        // refreshData.
        editor.putString("regionNames", "");
        editor.putString("pushRegionCodes", "");
        editor.putString("pushTypeCodes", "");
        editor.putString("openPush", "");
        editor.clear();
        editor.commit();

        // The in-memory copy is reset separately, because the preference edits above do not touch
        // UserInfo.
        UserInfo.token = "";
        UserInfo.userId = "";
        UserInfo.phone = "";
        UserInfo.name = "";
        UserInfo.headImageUrl = "";
        UserInfo.realName = "";
        UserInfo.parentCompanyName = "";
        UserInfo.userInformationStateId = "";
        UserInfo.userInformationStateName = "";

        UserInfo.money = "";
        UserInfo.regionCodes = "";
        UserInfo.roles = "";
        UserInfo.validRedPacketSize = "";
        UserInfo.regionNames = "";
        UserInfo.pushRegionCodes = "";
        UserInfo.pushTypeCodes = "";
        UserInfo.openPush = "";

        UserInfo.faceCheck = false;

        //删除推送账号和标签
        Set<String> tags = new HashSet<>();
        tags.add("consumeUser");
        // Removes the alias and the "consumeUser" tag that loginSuccess and initLocalUserData set.
        JPushInterface.deleteAlias(context, TagAliasOperatorHelper.sequence);
        JPushInterface.deleteTags(context, TagAliasOperatorHelper.sequence, tags);

        // Posted before the activity starts, so subscribers can drop user state while still in the
        // old screen.
        EventBus.getDefault().post(new OutOfLoginEvent());

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an application or service context; the target class comes from
        // ParseActivity.getLoginClass.
        Intent intent = new Intent(context, ParseActivity.getLoginClass(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Restores UserInfo from the preferences file. Missing keys read as "", and faceCheck is not
     * stored, so it is not restored here.
     */
    public static void initLocalUserData(Context context) {
        SharedPreferences spf = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        String token = spf.getString("token", "");
        String userId = spf.getString("userId", "");
        String phone = spf.getString("phone", "");
        String name = spf.getString("name", "");
        String headImageUrl = spf.getString("headImageUrl", "");
        String realName = spf.getString("realName", "");
        String parentCompanyName = spf.getString("parentCompanyName", "");
        String userInformationStateId = spf.getString("userInformationStateId", "");
        String userInformationStateName = spf.getString("userInformationStateName", "");

        String regionCodes = spf.getString("regionCodes", "");
        String roles = spf.getString("roles", "");
        String money = spf.getString("money", "");
        String validRedPacketSize = spf.getString("validRedPacketSize", "");
        String regionNames = spf.getString("regionNames", "");

        String pushRegionCodes = spf.getString("pushRegionCodes", "");
        String pushTypeCodes = spf.getString("pushTypeCodes", "");
        String openPush = spf.getString("openPush", "");

        // Push is registered only when both a token and a user id were stored, so a logged-out or
        // half-saved state does not bind an alias.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            //初始化推送账号
            JPushInterface.setAlias(context, TagAliasOperatorHelper.sequence, userId);
            //初始化推送标签
            Set<String> tags = new HashSet<>();
            tags.add("consumeUser");
            JPushInterface.setTags(context, TagAliasOperatorHelper.sequence, tags);
        }

        // The token is logged as "***" or "", showing only whether one is present.
        KLog.e("token---" + (TextUtils.isEmpty(token) ? "" : "***") + "---phone----" + phone + "---name--" + name + "--realName-" + realName + "---regionCodes" + regionCodes + "---regionNames" + regionNames);

        // Same non-empty rule as the writers: nothing here clears a field, so with an empty file
        // UserInfo keeps whatever values it already held.
        if (!TextUtils.isEmpty(token)) {
            UserInfo.token = token;
        }
        if (!TextUtils.isEmpty(userId)) {
            UserInfo.userId = userId;
        }
        if (!TextUtils.isEmpty(phone)) {
            UserInfo.phone = phone;
        }
        if (!TextUtils.isEmpty(name)) {
            UserInfo.name = name;
        }
        if (!TextUtils.isEmpty(headImageUrl)) {
            UserInfo.headImageUrl = headImageUrl;
        }
        if (!TextUtils.isEmpty(realName)) {
            UserInfo.realName = realName;
        }
        if (!TextUtils.isEmpty(parentCompanyName)) {
            UserInfo.parentCompanyName = parentCompanyName;
        }
        if (!TextUtils.isEmpty(userInformationStateId)) {
            UserInfo.userInformationStateId = userInformationStateId;
        }
        if (!TextUtils.isEmpty(userInformationStateName)) {
            UserInfo.userInformationStateName = userInformationStateName;
        }
        if (!TextUtils.isEmpty(money)) {
            UserInfo.money = money;
        }
        if (!TextUtils.isEmpty(validRedPacketSize)) {
            UserInfo.validRedPacketSize = validRedPacketSize;
        }
        if (!TextUtils.isEmpty(regionNames)) {
            UserInfo.regionNames = regionNames;
        }
        if (!TextUtils.isEmpty(regionCodes)) {
            UserInfo.regionCodes = regionCodes;
        }
        if (!TextUtils.isEmpty(roles)) {
            UserInfo.roles = roles;
        }
        if (!TextUtils.isEmpty(pushRegionCodes)) {
            UserInfo.pushRegionCodes = pushRegionCodes;
        }
        if (!TextUtils.isEmpty(pushTypeCodes)) {
            UserInfo.pushTypeCodes = pushTypeCodes;
        }
        if (!TextUtils.isEmpty(openPush)) {
            UserInfo.openPush = openPush;
        }


    }
}
