/*
 * Accepts 15 digits on format alone and checks 18 characters against a weighted checksum.
 */
package com.dorsavex.yiyunt56.util;

import java.util.regex.Pattern;

/**
 * 身份证号校验：18 位（含校验码）或 15 位
 */
public class IDCard {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean IDCardValidate(String id) {
        if (id == null) {
            return false;
        }
        // Uppercasing lets a lowercase x pass as the check character.
        id = id.trim().toUpperCase();
        if (Pattern.matches("^\\d{15}$", id)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[\\dX]$", id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 13 gives 13 % 11 = 2, so the last character must be X.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }
}
