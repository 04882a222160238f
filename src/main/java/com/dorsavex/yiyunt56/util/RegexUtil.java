package com.dorsavex.yiyunt56.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

    /**
     * 11 位手机号，1 开头
     */
    public static boolean checkPhone(String phone) {
        // Example: 13800000000 passes; 12800000000 fails on its second digit.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean checkEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
