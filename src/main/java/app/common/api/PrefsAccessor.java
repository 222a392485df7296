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
}
