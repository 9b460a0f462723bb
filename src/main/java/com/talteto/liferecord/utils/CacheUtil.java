/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. getTotalCacheSize adds the byte counts of the two trees and formats the total.
 * clearAllCache deletes their contents but keeps the two directories themselves.
 */
package com.talteto.liferecord.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null, e.g. when external storage is unavailable, and
        // getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Subdirectories are emptied before their own delete, since File.delete does not
            // remove a non-empty directory; failed deletes are ignored.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so a file contributes its own length.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += getFolderSize(child);
        return size;
    }

    /** Formats bytes as K, MB, GB or TB with up to two decimals; anything under 1 KB is "0K". */
    private static String getFormatSize(double size) {
        String[] units = {"K", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) return "0K";
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Example: 5,242,880 bytes is 5120 K, divided once to 5 MB, rounded to 5.00 and stripped
        // to "5MB". 1536 bytes gives "1.5K".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
