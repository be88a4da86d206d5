/*
 * Turns Chinese text into pinyin for sorting and indexing. getPinYin builds an uppercase, toneless
 * pinyin string from every Chinese character. getFirstChar returns one uppercase letter for a
 * leading ASCII letter or Chinese character. Both use "#" as the bucket for empty or unsupported
 * input.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    public static String getPinYin(String s) {
        if (TextUtils.isEmpty(s)) {
            return "#";
        }
        char[] chars = s.toCharArray();
        StringBuilder strBuilder = new StringBuilder();

        // The format is built on every call: readings come back uppercase with no tone marks or
        // numbers.
        HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        mFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);

        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                continue;
            }
            //英文字符
            if (chars[i] <= '\u0080' && chars[i] >= -127) {
                return "#";
            } else {
                try {
                    // For a character with several readings only the first is used; a null or
                    // empty result adds nothing.
                    String[] mStrings = PinyinHelper.toHanyuPinyinStringArray(chars[i], mFormat);
                    if (mStrings != null && mStrings.length > 0) {
                        strBuilder.append(mStrings[0]); //汉字的第一个读音
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The exception is swallowed, so that character simply contributes nothing to
                    // the result.
                    e.getMessage();
                }
            }
        }
        // 没有汉字读音时（如日文、emoji）与首字母一样归入 "#"
        return strBuilder.length() > 0 ? strBuilder.toString() : "#";
    }

    /**
     * Looks only at the first char. An ASCII letter is uppercased, and a character in
     * U+4E00–U+9FA5 gives the first letter of its first pinyin reading, uppercased; for example
     * "李" gives "L". Anything else, such as a digit or emoji, gives "#". An exception is logged
     * and also leaves "#".
     */
    public static String getFirstChar(String name) {
        String firstChar = "#";
        try {
            if (!TextUtils.isEmpty(name)) {
                char c = name.charAt(0);
                String firstName = String.valueOf(c);
                String regexAlpha = "^[a-zA-Z]$"; //英文字母 a-z 或A-Z
                String regexChinese = "^[\\u4e00-\\u9fa5]$";//汉字
                if (firstName.matches(regexAlpha)) {
                    firstChar = firstName.toUpperCase(); //字母
                } else if (firstName.matches(regexChinese)) {
                    firstChar = String.valueOf(PinyinHelper.toHanyuPinyinStringArray(c)[0].charAt(0)).toUpperCase(); //汉字 (首字母)
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("getFirstChar", e.getMessage());
        }
        // Logs at error level on every call, including successful ones.
        LogUtil.e("getFirstChar", "firstChar: " + firstChar);
        return firstChar;
    }
}
