package com.yr.byb.core.util;

/**
 * 拼音
 */
public class PinyinUtils {

    /**
     * 拼音的首字母，upper case: "beijingdaxue" gives "B".
     */
    public static String getFirstLetter(String pinyin) {
        // pinyin must be non-null and non-empty; "" throws StringIndexOutOfBoundsException.
        return pinyin.substring(0, 1).toUpperCase();
    }
}
