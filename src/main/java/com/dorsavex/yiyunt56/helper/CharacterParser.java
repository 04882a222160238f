/*
 * Converts text to toneless lowercase pinyin through one shared pinyin4j output format, set up
 * once in the private constructor and reused by every getSelling call.
 */
package com.dorsavex.yiyunt56.helper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音，用于按首字母排序
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 把字符串中的汉字转成拼音，其他字符原样保留
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // chs must not be null; each char is converted on its own.
        for (char c : chs.toCharArray()) {
            String[] pinyin;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Raised only if the format set in the constructor were an invalid combination, so
                // it is treated as a programming error.
                throw new IllegalStateException(e);
            }
            // Takes the first reading when a character has several; a character with no reading,
            // such as a digit, is appended unchanged.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
