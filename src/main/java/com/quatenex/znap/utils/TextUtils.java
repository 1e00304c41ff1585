package com.quatenex.znap.utils;

/**
 * Null-safe text checks.
 */
public class TextUtils {

    /**
     * True for null or a zero-length text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
