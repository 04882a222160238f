/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.dorsavex.yiyunt56.util;

/**
 * 高德地图相关工具
 */
public class AMapUtil {

    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }
}
