/*
 * Placeholder configuration that adds nothing to the loading-animation settings it inherits.
 */
package app.resources2;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 默认占位视图配置类
 */
public class DefaultPlaceHolderConfig extends LoadingPlaceHolderConfig {
    public static ChangeQuickRedirect changeQuickRedirect;


}
