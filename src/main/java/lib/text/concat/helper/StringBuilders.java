/*
 * Static factory only: returns a StringBuilder already holding the given text.
 */
package lib.text.concat.helper;

/**
 * StringBuilder factory.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilderFromString(String start) {
        // A null start throws NullPointerException.
        return new StringBuilder(start);
    }
}
