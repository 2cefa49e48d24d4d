package com.caldato.creditmanager.utils;

import java.util.regex.Pattern;

public class PhoneNumberUtil {
    /**
     * Exactly 11 digits, with no spaces, dashes or +86 prefix.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number, 1 followed by 3-9 and nine digits.
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
