/*
 * Maps a string to an index label from its first character, and converts Chinese text to pinyin.
 * The conversion goes through one shared static buffer that each call clears before filling.
 */
package com.talteto.liferecord.utils.file;

import android.text.TextUtils;

import com.tamsiree.rxkit.RxDataTool;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * Reset and refilled on each getPinYin call. The returned String is a separate copy, so later
     * calls don't change earlier results.
     */
    public static StringBuffer sb = new StringBuffer();

    /**
     * 根据传入的字符串返回大写首字母；首字符为"1"时返回热门，其余情况返回定位。
     */
    public static String getFirstLetter(final String cha) {

        if (TextUtils.isEmpty(cha)) {
            return "定位";
        }
        // Only the first character decides the label. For example, "abc" gives "A", "1x" gives the
        // hot label, and "0x" or "中" gives the location label.
        String letter = cha.substring(0, 1);
        String regex = "^[A-Za-z]+$";
        if (Pattern.compile(regex).matcher(letter).matches()) {
            return letter.toUpperCase();
        } else {
            if ("0".equals(letter)) {
                return "定位";
            } else if ("1".equals(letter)) {
                return "热门";
            } else {
                return "定位";
            }
        }
    }

    /**
     * 根据传入的中文返回拼音。
     */
    public static String getPinYin(String cha) {
        sb.setLength(0);
        sb.append(RxDataTool.cn2PY(cha));
        return sb.toString();
    }

}
