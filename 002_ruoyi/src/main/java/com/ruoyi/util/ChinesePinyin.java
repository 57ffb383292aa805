/*
 * Turns Chinese text into upper-case pinyin initials using pinyin4j, with tones dropped.
 * getFirstLetterUpper keeps letters and other characters in place. getInitials first strips
 * everything outside the basic CJK range through extractChineseChars. It then returns only the
 * initials, or the input unchanged when no Chinese remains.
 */
package com.ruoyi.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 获取中文的首字母
 */
public class ChinesePinyin {
	/**
	 * 获取汉字串拼音首字母，英文字符转为大写
	 *
	 * @param chinese 汉字串
	 * @return 汉语拼音首字母
	 */
	public static String getFirstLetterUpper(String chinese) {
		// Null and empty input both give an empty string.
		if (StringUtils.isEmpty(chinese)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// 转为大写
		HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
		outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		char[] chars = chinese.toCharArray();
		for (char ch : chars) {
			// 如果是字母，则不用转
			if (Character.isLowerCase(ch) || Character.isUpperCase(ch)) {
				sb.append(Character.toUpperCase(ch));
				continue;
			}
			try {
				// For a character with several readings, only the first returned reading supplies
				// the initial.
				String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, outputFormat);
				// Digits, punctuation and other characters without a reading come back null or
				// empty and are copied unchanged, so "a1" gives "A1".
				if (ObjectUtils.isEmpty(pinyin)) {
					// 如果是其他字符，则不用转
					sb.append(ch);
					continue;
				}
				// 拼接首字母
				sb.append(pinyin[0].charAt(0));
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// If the conversion throws, nothing is appended and that character is dropped from
				// the result.
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	/**
	 * 获取每个汉字的聚拼音后的首字母
	 */
	public static String getInitials(String chinese1) {
		//剔除英文和其余字符
		String chinese = extractChineseChars(chinese1);
		// Input with no Chinese at all, such as "abc", is returned as given and is not
		// upper-cased.
		if (com.alibaba.cloud.commons.lang.StringUtils.isEmpty(chinese)) {
			return chinese1;
		}
		StringBuilder sb = new StringBuilder();
		// 转为大写
		HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
		outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		char[] chars = chinese.toCharArray();
		for (char ch : chars) {
			// After extraction every character is an ideograph, which counts as a letter with no
			// case, so this branch always runs here.
			if (Character.isLetter(ch) && !Character.isUpperCase(ch)) {
				try {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, outputFormat);
					if (pinyin != null) {
						sb.append(pinyin[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				sb.append(Character.toUpperCase(ch));
			}
		}
		return sb.toString();
	}
	/**
	 * 剔除中文以外的字符
	 */
	public static String extractChineseChars(String input) {
		String regex = "[\u4e00-\u9fa5]"; // 匹配中文字符
		StringBuilder sb = new StringBuilder();
		// Null input throws a NullPointerException here, and each char is tested on its own.
		for (int i = 0; i < input.length(); i++) {
			String ch = String.valueOf(input.charAt(i));
			if (ch.matches(regex)) {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	public static void main(String[] args) {
		String chinese = "中文词语";
		String result = ChinesePinyin.getInitials(chinese);
		System.out.println(result);
	}
}
