package app.common.api;

/**
 * 本地配置读取接口
 */
@Deprecated
public interface PrefsAccessor {
    /**
     * getInt has no default parameter, unlike getLong.
     */
    int getInt(String key);

    long getLong(String key, long defaultValue);

    /**
     * Reads text as a decimal int, as the stores keep numbers in text; 0 when it is empty or no
     * number.
     */
    default int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
