/*
 * Bundles the settings for one placeholder view: icon resource IDs, loading, empty, error and
 * blank texts, and a background colour. Each text and icon field is copied from the static values
 * in PlaceHolderDefaults when the object is built. Changing a default therefore affects only
 * configs created afterwards. The constructor reads the background colour from app resources
 * through the service registry, so the registry's app info must already be set or construction
 * fails with a NullPointerException.
 */
package app.resources2;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 占位视图配置类
 */
public class PlaceHolderConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
        /**
     * 空内容图标资源ID
     */
    public int emptyIcon = PlaceHolderDefaults.defaultEmptyIcon;
    
    /**
     * 错误图标资源ID
     */
    public int errorIcon = PlaceHolderDefaults.defaultErrorIcon;
    
    /**
     * 加载文案
     */
    public String loadingText = PlaceHolderDefaults.defaultLoadingText;
    
    /**
     * 空内容文案
     */
    public String emptyText = PlaceHolderDefaults.defaultEmptyText;
    
    /**
     * 错误文案
     */
    public String errorText = PlaceHolderDefaults.defaultErrorText;
    
    /**
     * 空白文案
     */
    public String blankText = PlaceHolderDefaults.defaultBlankText;
    
    /**
     * 默认错误文案
     */
    public String defaultErrorText = PlaceHolderDefaults.defaultErrorHint;
    
    /**
     * 背景颜色
     */
    public int backgroundColor;
    
    /**
     * 构造函数，设置默认值
     */
    public PlaceHolderConfig() {
        // 默认背景色
        this.backgroundColor = ((ContextResources) ServiceRegistry.appInfo).getColor2(ColorResources.zzGrayColorForBackground);
    }
}
