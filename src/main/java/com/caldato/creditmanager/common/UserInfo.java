/*
 * Process-wide mutable state for the logged-in user, held in public static volatile fields that
 * any class reads or writes directly. Volatile makes each single write visible to other threads,
 * but updates spanning several fields are not atomic together. RequestInter sends token as the
 * authorization header and sets it to an empty string when a response carries the token-invalid
 * marker.
 */
package com.caldato.creditmanager.common;

/**
 * 用户 信息 类.
 */
public class UserInfo {
    //用户相关数据
    public volatile static String userId;
    public volatile static String creditMangerId;
    public volatile static String circleId = "1000";
    public volatile static String parentCompanyName;
    public volatile static String name;
    public volatile static String money;
    public volatile static String roles;
    /**
     * Null until assigned. RequestInter tests it with TextUtils.isEmpty, so null and an empty
     * string both count as no session when deciding whether to show the re-login toast.
     */
    public volatile static String token;//token
    public volatile static String phone;
    public volatile static String openPush;
    public volatile static String pushTypeCodes;
    public volatile static String pushRegionCodes;
    public volatile static String regionCodes;//授权订单城市
    public volatile static String regionNames;//授权订单城市
    public volatile static String headImageUrl;

    public volatile static String realName;
    public volatile static String loanMoney = "";

    //VIP用户相关数据
    public volatile static boolean canBuy;//立即抢单权限
    public volatile static boolean faceCheck;//人脸识别
    public volatile static boolean isVIP;//VIP用户
    public volatile static boolean showVIPTip;//首页是否显示VIP推荐
    public volatile static String secKillTimeStart;//秒杀开始时间
    public volatile static String secKillTimeEnd;//秒杀结束时间
    public volatile static String secKillTimeWarm;//秒杀即将开始温馨提醒
    public volatile static String validRedPacketSize;//有效红包数量
    public volatile static String toggle;//自动抢单总开关

    //挡板页面相关
    public volatile static String userInformationStateId;//后台维护的状态id
    public volatile static String userInformationStateName;//后台维护的用户状态名称
    public volatile static String personBillUrl;//个人账单地址

    //地址页面
    public volatile static String locationCity;
    public volatile static String locationCityCode;

    //个人相关数据
    public volatile static String phoneManufacturer;
    public volatile static String phoneModel;
    /**
     * iMEI and loanMoney start as empty strings, while most other String fields start as null.
     */
    public volatile static String iMEI = "";
    public volatile static String platform;
    public volatile static String platformAndPhoneModelAndChannel;

    public volatile static String AppName_Chinese="信贷牛牛";

    public volatile static int startAge=-1;//年龄段
    public volatile static int endAge=-1;

    public volatile static String jieDaiJiaWeb="https://www.partner-site.example";//合作网站地址

}
