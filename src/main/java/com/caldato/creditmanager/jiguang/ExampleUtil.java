package com.caldato.creditmanager.jiguang;

public class ExampleUtil {

    /**
     * True for null, "" or text of blanks only.
     */
    public static boolean isEmpty(String s) {
        // trim drops every char up to ' ', so "\t\n " counts as empty.
        return s == null || s.trim().length() == 0;
    }
}
