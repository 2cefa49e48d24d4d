/*
 * Maps a cooperation-type code to its Chinese label. Matching is exact and case-sensitive, and
 * null or unknown codes get the "待定" fallback.
 */
package com.caldato.creditmanager.utils;

/**
 * 合作类型
 */
public class CooperateTypeUtils {

    public static String transformType(String type) {
        if ("repay".equals(type)) {
            return "返点";
        }
        else if ("change".equals(type)) {
            return "换单";
        }
        else if ("repayChange".equals(type)) {
            return "可返点可换单";
        }
        else {
            return "待定";
        }
    }
}
