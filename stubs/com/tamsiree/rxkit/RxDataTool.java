// Stand-in for com.tamsiree.rxkit.RxDataTool (RxTool library, not served here): empty checks and
// Chinese to pinyin.
package com.tamsiree.rxkit;

import android.icu.text.Transliterator;

public class RxDataTool {

    /** True for null and for empty text. */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }

    /** Pinyin of the Chinese characters, without tones or spaces; other characters stay. */
    public static String cn2PY(String text) {
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text).replace(" ", "");
    }
}
