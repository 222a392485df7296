package app.shared.outline.common;

/**
 * Small shared helpers that several call sites use for string joining and layout arithmetic.
 */
public final class OutlineHelper {

    private OutlineHelper() {
    }

    /**
     * Joins two strings; a null part is written as "null", as string concatenation does.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * (a - b) / divisor + offset, e.g. the middle between bottom and top: centerBetween(bottom, top, 2, top).
     */
    public static int centerBetween(int a, int b, int divisor, int offset) {
        return (a - b) / divisor + offset;
    }
}
