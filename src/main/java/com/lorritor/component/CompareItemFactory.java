/*
 * Builds a compare photo that refers to the current session's stored image of the given type.
 */
package com.lorritor.component;

/**
 * Function:获取比对照片
 */
public class CompareItemFactory {

    public static CompareItem getCompareItemBySessionId(CompareItemSession.SessionType type) {
        return new CompareItemSession(type);
    }
}
