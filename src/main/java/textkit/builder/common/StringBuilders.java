/*
 * Builds a new StringBuilder whose contents start as the given text.
 */
package textkit.builder.common;

/**
 * StringBuilder factory.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
