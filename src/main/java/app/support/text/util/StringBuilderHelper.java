/*
 * Each method creates a fresh StringBuilder and appends its arguments in order. For example,
 * newBuilderAppendIntString("a", 5, "b") holds "a5b".
 */
package app.support.text.util;

/**
 * StringBuilders started with the given parts.
 */
public final class StringBuilderHelper {

    public static StringBuilder newBuilderFromString(String text) {
        // A null text is appended as the four characters "null".
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderFromStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderAppendIntString(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }
}
