/*
 * Formats millisecond timestamp strings and the current time as display text, and parses plain
 * dates back to milliseconds, using the China locale and the device's default time zone.
 */
package com.dorsavex.yiyunt56.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类；服务端的时间戳为毫秒
 */
public class DateUtil {

    /**
     * 请求时间 ttime
     */
    public static String getCurrectTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String stampToDate(String stamp) {
        return format(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDateNoSecond(String stamp) {
        return format(stamp, "yyyy-MM-dd HH:mm");
    }

    private static String format(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) {
            // Null or empty input is returned as it is, without parsing.
            return stamp;
        }
        // Surrounding spaces are trimmed; any other non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
    }

    /**
     * "yyyy-MM-dd" 转毫秒，空或无法解析时为 0
     */
    public static long data(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // An unparseable date gives 0 instead of an exception.
            return 0;
        }
    }
}
