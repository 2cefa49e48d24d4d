/*
 * Holds a single public string constant of digits between asterisks.
 */
package com.lorritor.util;

public class TestTag {
    public static final String TAG_0908 = "****0908********";
}
