package app.common.api;

/**
 * 字符串校验接口
 */
@Deprecated
public interface StringChecker {
    /**
     * Validates text and builds a string from a text and its parts.
     */
    boolean isValidText(String text);

    String appendParams(String text, String... parts);

    /** Whether the text is a network address (http or https) rather than a local path. */
    default boolean isNetworkUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
