/*
 * Converts text to Hanyu pinyin, either the first letter of each character or the full toneless
 * spelling, in upper or lower case. All four methods walk the input char by char with the same
 * rules. Cased letters are copied in the target case, characters that pinyin4j gives a reading for
 * are replaced using their first reading only, and anything else (digits, punctuation, spaces) is
 * copied unchanged. Null or empty input returns an empty string. Each call builds its own output
 * format, so no state is shared.
 */
package com.ruoyi.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class ChineseToPinyinUtils {
    /** 中文转拼音首字母（大写） */
    public static String getFirstLetterUpper(String chinese) {
        if (StringUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE); // 转换大写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带音标

        char[] chars = chinese.toCharArray();
        for (char c : chars) {
            // Character.isLowerCase and isUpperCase accept any cased Unicode letter, not only
            // ASCII, so such letters skip the pinyin lookup.
            if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                sb.append(Character.toUpperCase(c)); // 转换大写
                continue;
            }
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // ObjectUtils.isEmpty covers both a null result and a zero-length array, which is
                // how characters without a reading are detected.
                if (ObjectUtils.isEmpty(pinyin)) {
                    sb.append(c);
                    continue;
                }
                // For characters with several readings, only the first one in pinyin4j's list is
                // used, so the result can differ from the reading meant in context.
                sb.append(pinyin[0].charAt(0));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format is rejected, this character is left out of the result and the loop
                // goes on.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /** 中文转拼音首字母（小写） */
    public static String getFirstLetterLower(String chinese) {
        if (StringUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 转小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带音标

        char[] chars = chinese.toCharArray();
        for (char c : chars) {
            if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                sb.append(Character.toLowerCase(c)); // 转换小写
                continue;
            }
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (ObjectUtils.isEmpty(pinyin)) {
                    sb.append(c);
                    continue;
                }
                sb.append(pinyin[0].charAt(0));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /** 中文转全拼（大写） */
    public static String getAllLetterUpper(String chinese) {
        if (StringUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE); // 转换大写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带音标
        // Only this method sets the ü form to v, so a reading such as lü comes out as "LV"; the
        // other methods keep the library default for ü.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] chars = chinese.toCharArray();
        for (char c : chars) {
            if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                sb.append(Character.toUpperCase(c)); // 转换大写
                continue;
            }
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (ObjectUtils.isEmpty(pinyin)) {
                    sb.append(c);
                    continue;
                }
                sb.append(pinyin[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /** 中文转全拼（小写） */
    public static String getAllLetterLower(String chinese) {
        if (StringUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 转小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带音标

        char[] chars = chinese.toCharArray();
        for (char c : chars) {
            if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                sb.append(Character.toLowerCase(c)); // 转换小写
                continue;
            }
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (ObjectUtils.isEmpty(pinyin)) {
                    sb.append(c);
                    continue;
                }
                sb.append(pinyin[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
