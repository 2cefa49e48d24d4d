/*
 * Builds endpoint URLs by joining the server domain with fixed path segments. It picks variant
 * endpoints per app through Helper checks on a Context.
 */
package com.caldato.creditmanager.common;

import android.content.Context;

import com.caldato.creditmanager.utils.Helper;

public class Constants {
    public static String IPADDRESS = Domain.getDomain();

    public static String XINDAIKE_COMMON_PART = IPADDRESS + "/creditUnion/";
    public static String XINDAIKE_POINTS = XINDAIKE_COMMON_PART + "points/";
    public static String XINDAIKE_CONSUME_URL = XINDAIKE_COMMON_PART + "consumeUser/";
    public static String XINDAIKE_LOAN_URL = XINDAIKE_COMMON_PART + "largeCredit/";
    public static String XINDAIKE_POST_ORDER = XINDAIKE_COMMON_PART + "largeCreditTransfer/";
    public static String XI_ABO_DOMAIN = XINDAIKE_COMMON_PART + "/showOrder/showOrder.html?id=";
    public static String XINDAIKE_COMMUNITY = XINDAIKE_COMMON_PART + "community/";
    public static String XINDAIKE_SECKILL = XINDAIKE_COMMON_PART + "secKill/";
    public static String XINDAIKE_PERSON_CARD = XINDAIKE_COMMON_PART + "personCard/";
    public static String XINDAIKE_SHOW_BILL = XINDAIKE_COMMON_PART + "showBill/";
    public static String XINDAIKE_NEWS = XINDAIKE_COMMON_PART + "news/";
    public static String XINDAIKE_SELECT_LIST = XINDAIKE_COMMON_PART + "largeCreditPureDescription/";
    public static String XINDAIKE_SYSTEM_URL = XINDAIKE_COMMON_PART + "system/";


    /**
     * The checks run in order, so a Context for which isCrediteconomy is true gets the XDJJ path
     * even if another check would also pass. Otherwise it falls to the H5 path, then to the plain
     * one.
     */
    public static String getAllLargeCreditType(Context mContext){
        /**
         * 信贷经纪接口不一样
         */
        if (Helper.isCrediteconomy(mContext)){
            return XINDAIKE_LOAN_URL + "getAllLargeCreditTypeForXDJJ";
        }else if(Helper.isXinDaiKe(mContext) || Helper.isQiangDDD(mContext)){
            return XINDAIKE_LOAN_URL + "getAllLargeCreditTypeForH5";
        }else {
            return XINDAIKE_LOAN_URL + "getAllLargeCreditType";
        }
    }

    /**
     * Unlike getAllLargeCreditType, this has no isCrediteconomy branch, so that case gets the
     * plain path.
     */
    public static String getPageLargeCredit(Context mContext){
        if(Helper.isXinDaiKe(mContext) || Helper.isQiangDDD(mContext)){
            return XINDAIKE_LOAN_URL + "getPageLargeCreditForH5";
        }else {
            return XINDAIKE_LOAN_URL + "getPageLargeCredit";
        }
    }




}
