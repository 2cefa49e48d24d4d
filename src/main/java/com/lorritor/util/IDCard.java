/*
 * Checks an 18-character ID number by weighting its first 17 digits and comparing the last
 * character with a check code, and also offers a Chinese-name test and masking helpers for ID
 * numbers and addresses. In isValidate, isDigital gates the call to convertCharToInt, getPowerSum
 * multiplies those digits by the weight table, and the sum modulo 11 indexes the check-code table.
 */
package com.lorritor.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @description 身份证验证工具类
 */
public class IDCard {
    /**
     * 加权因子
     */
    private static  int[] power = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 计算加权值时，当和除以11的余数为0-10时，对应的最后一位验证码
     */
    private static String[] verifyCode = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};


    /**
     * 校验身份证的有效性
     * @param iDCardNo  身份证号码
     *
     * @return true|false ,身份证是否有效
     */
    public static boolean isValidate(String iDCardNo) {
        // The argument must be non-null, since its length is read without a check.
        String IDCard = iDCardNo;

        //身份证号码的长度为18
        if(IDCard.length() != 18) {
            // Rejecting other lengths first keeps both substring calls below in range.
            return false;
        }
        //取身份证的前17位
        String Code17 = IDCard.substring(0, 17);
        //取身份证的最后一位
        String Code1 = IDCard.substring(17, 18);

        //判断身份证号码是不是为数字
        boolean isDigital = isDigital(Code17);

        // Only an all-digit prefix reaches convertCharToInt, so its NumberFormatException cannot
        // arise from here.
        if(isDigital) {
            char[] ch = Code17.toCharArray();
            int[] iCode17 = convertCharToInt(ch);
            // The sum modulo 11 picks the check code: a sum of 100 leaves 1, so the last character
            // must be "0", while a remainder of 2 needs "X" (a lower-case x also matches).
            int sumPower = getPowerSum(iCode17);
            //通过模得到对应的校验码  入参：加权值之和,求模,得到对应地校验码,判断输入地最后一个字与校验码是否相同,相同就证明输入的身份证号码正确
            return Code1.equalsIgnoreCase(verifyCode[sumPower % 11]);
        } else {
            return false;
        }
    }


    /**
     * <p>验证源字符串是否为数字</p>
     *
     * @param str 判断传入的字符是否是纯数字
     * @return {@code true | false} 验证结果,是否为纯数字;是返回true ,否返回false
     */
    public static boolean isDigital(String str) {
        // The emptiness test is needed because the pattern's * would also accept an empty string;
        // null gives false too.
        return !TextUtils.isEmpty(str) && str.matches("^[0-9]*$");
    }
    /**
     * 方法用来计算身份证号码的加权值,从前向后遍历每位号码与对应加权因子相乘求和
     * @param iArr 把身份证的号码,一个个放到数字里
     *
     * @return 加权值的和
     */
    public static int getPowerSum(int[] iArr) {
        int sum = 0;

        //首先判断加权因子与遍历数组长度是否相符
        if(power.length != iArr.length) {
            // Any length other than the 17 weights gives 0 rather than a partial sum.
            return sum;
        }

        for(int i = 0; i < iArr.length; i++) {
            // Each digit is multiplied by the weight at the same index, so digits starting 1, 2
            // contribute 1*7 + 2*9 = 25 so far.
            sum = sum + Integer.parseInt(String.valueOf(iArr[i])) * Integer.parseInt(String.valueOf(power[i]));
        }
        return sum;
    }

    /**
     * 字符转成数组
     * @param ch 身份证前17位
     * @return 一个整数数组
     * @throws NumberFormatException
     */
    public static int[] convertCharToInt(char[] ch) throws NumberFormatException {
        int[] temp = new int[ch.length];

        int index = 0;
        for (char aCh : ch) {
            String ch2toString = String.valueOf(aCh);
            // A character that is not a digit makes parseInt throw, and the exception reaches the
            // caller.
            temp[index] = Integer.parseInt(ch2toString);
            index++;
        }
        return temp;
    }

    /**
     * 判断是否为中文姓名
     */
    public static boolean isChinaName(String str) {
        if (TextUtils.isEmpty(str)) return false;
        String patten = "^([\\u4e00-\\u9fa5\\u3400-\\u4db5]+(·[\\u4e00-\\u9fa5\\u3400-\\u4db5]+)*){2,}$";

        // Fewer than two characters after trimming is rejected.
        if (str.trim().length() < 2) {
            return false;
        } else if (Pattern.matches("[0-9]", str)) {
            return false;
        } else if (Pattern.matches(".*[a-zA-Z]+.*", str)) {
            // Any Latin letter anywhere rejects the name.
            return false;
        } else if (Pattern.matches(patten, str)) {
            // The whole string must be characters from the two CJK ranges, optionally joined by
            // middle dots, so a space or other punctuation fails.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回脱敏格式的身份证号 例如：4305************11
     */
    public static String formatIDCardNumber(String idNum) {
        if (TextUtils.isEmpty(idNum)) return "";

        // Keeps the first four and last two characters with twelve asterisks between, so an
        // 18-character number stays 18 long; the input needs at least four characters.
        return idNum.subSequence(0, 4) + "************" + idNum.substring(idNum.length() - 2);
    }
    
    



    public static String formatAddress(String address){
        if(TextUtils.isEmpty(address)){
            return "";
        }

        // Addresses shorter than six characters come back unmasked.
        if (address.length() < 6) {
            return address;
        }

        // The first six characters are kept and sixteen asterisks follow, whatever the original
        // length.
        return address.subSequence(0, 6) + "****************";
    }
}
