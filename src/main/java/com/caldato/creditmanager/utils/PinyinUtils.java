/*
 * Picks a section heading from the first character of a name: an ASCII letter is returned in upper
 * case.
 */
package com.caldato.creditmanager.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * "beijing" gives "B". A first character of "1" gives "热门", while "0", any other character,
     * null and empty input all give "定位".
     */
    public static String getFirstLetter(String name){
        if(TextUtils.isEmpty(name)){
            return "定位";
        }
        String firstWord = name.substring(0, 1);
        boolean matches = Pattern.compile("^[A-Za-z]+$").matcher(firstWord).matches();
        if(matches){
            return firstWord.toUpperCase();
        }else if ("0".equals(firstWord)){
            return "定位";
        }else if ("1".equals(firstWord)){
            return "热门";
        } else {
            return "定位";
        }
    }
}
