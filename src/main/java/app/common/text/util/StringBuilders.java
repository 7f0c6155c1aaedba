/*
 * Static StringBuilder helpers: one wraps a string; the other appends two strings to a given
 * builder, changing it, and returns its text.
 */
package app.common.text.util;

public class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static String append(String first, StringBuilder builder, String second) {
        return builder.append(first).append(second).toString();
    }
}
