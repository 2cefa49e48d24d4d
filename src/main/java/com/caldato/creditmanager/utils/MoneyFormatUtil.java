/*
 * Converts whole-yuan amounts to short display strings, in 元 below ten thousand or in 万 with
 * trimmed decimals at or above it, and parses such strings back to digits.
 */
package com.caldato.creditmanager.utils;

import java.text.DecimalFormat;

public class MoneyFormatUtil {
    /**
     * Amounts from 10000 up are divided by 10000 as a float, formatted to two decimals, and then
     * trailing zeros are dropped: 5000 gives "5000元", 20000 gives "2.00" and then "2万", 15000
     * gives "1.50" and then "1.5万", 12345 gives "1.23万".
     */
    public static String fomart(long price){
        if (price<10000){
            return String.valueOf(price+"元");
        }else {
            DecimalFormat df = new DecimalFormat(".00");
            String money = df.format(price/10000.f);
            int length = money.length();
            String substring = money.substring(length - 2, length - 1);
            String substring1 = money.substring(length - 1, length);
            if (substring.equals("0")&&substring1.equals("0")){
                 return money.substring(0,length-3)+"万";
            }else if (substring1.equals("0")){
                return money.substring(0,length-1)+"万";
            }else {
                return money+"万";
            }
        }
    }

    /**
     * "2万" gives "20000" and "5000元" gives "5000"; other text is returned as is. The part before 万
     * must be a whole number, because Integer.parseInt throws NumberFormatException on input such
     * as "1.5万".
     */
    public static String fomartToNum(String money){
        if (money.contains("万")) {
            int wanIndex = money.indexOf("万");
            int i = Integer.parseInt(money.substring(0, wanIndex));
            return i + "0000";
        }else {
            if(money.contains("元")){
                int yuanIndex = money.indexOf("元");
                return money.substring(0,yuanIndex);
            }else {
                return money;
            }
        }
    }
}
