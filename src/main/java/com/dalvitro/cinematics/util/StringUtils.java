/*
 * Emptiness tests that treat null as empty; whitespace-only text such as " " counts as not empty.
 */
package com.dalvitro.cinematics.util;

/**
 * Null-safe checks on text.
 */
public final class StringUtils {

    private StringUtils() {}

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isNullOrEmpty(text);
    }
}
