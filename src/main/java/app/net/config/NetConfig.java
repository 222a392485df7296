/*
 * Holds a scale value defaulting to 0.2; DefaultHolder creates one shared default instance when
 * that nested class is first initialized.
 */
package app.net.config;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 配置类，默认实例由 {@link DefaultHolder} 持有。
 */
public class NetConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float scale = 0.2f;

    public static class DefaultHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static NetConfig defaultConfig = new NetConfig();
    }

}
