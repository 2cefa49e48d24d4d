package com.caldato.creditmanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Mainland ID card numbers (GB 11643): 6-digit region, 8-digit birthday, 3-digit sequence and a
 * check character computed over the first 17 digits.
 */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * The 18-digit form of a 15-digit number: "19" goes before the 2-digit year and the check
     * character is appended. Null when the input is not 15 digits with a real birthday.
     */
    public String convertIdcarBy15bit(String idcard) {
        // Characters 7 to 12 are a yyMMdd birthday read as 19yy, so "900307" becomes "19900307".
        // The province and future dates are not checked.
        if (idcard == null || !idcard.matches("\\d{15}") || parseBirthday("19" + idcard.substring(6, 12)) == null) {
            return null;
        }
        String body = idcard.substring(0, 6) + "19" + idcard.substring(6);
        return body + checkCode(body);
    }

    /**
     * True for 17 digits plus a check digit or X (either case) that matches, with a known province
     * code and a birthday that is a real date not in the future.
     */
    public boolean isValidate18Idcard(String idcard) {
        if (idcard == null || !idcard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!IdCardInfoUtils.PROVINCES.containsKey(idcard.substring(0, 2))) {
            return false;
        }
        Date birthday = parseBirthday(idcard.substring(6, 14));
        if (birthday == null || birthday.after(new Date())) {
            return false;
        }
        // toUpperCase lets a lowercase x match the X check character.
        return Character.toUpperCase(idcard.charAt(17)) == checkCode(idcard.substring(0, 17));
    }

    /**
     * Expects at least 17 digits, which both callers check first. The weights add up to 100, so
     * the sum is at most 900. E.g. a sum of 100 gives 100 % 11 = 1, so the check character is '0',
     * and a remainder of 2 gives 'X'.
     */
    static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }

    /**
     * yyyyMMdd to a date; null for text that is not a real calendar date.
     */
    static Date parseBirthday(String yyyyMMdd) {
        // A new formatter is made on each call, so none is shared between threads. Non-lenient
        // parsing rejects month 13 or February 30 instead of rolling them over.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return null;
        }
    }
}
