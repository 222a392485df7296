/*
 * Holds the shared, mutable default texts and icon IDs that each new PlaceHolderConfig copies. The
 * three resource-backed texts are looked up once, when the class is first initialized, through the
 * registry's app info, so that object must be available by then. The blank text and error hint are
 * fixed literals.
 */
package app.resources2;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

public class PlaceHolderDefaults {
    /**
     * 默认加载文案
     */
    public static String defaultLoadingText =
            ((ContextResources) ServiceRegistry.appInfo).getString2(StringResources2.zz_place_holder_loading_data);

    /**
     * 默认空内容文案
     */
    public static String defaultEmptyText =
            ((ContextResources) ServiceRegistry.appInfo).getString2(StringResources2.zz_place_holder_empty_data);

    /**
     * 默认错误文案
     */
    public static String defaultErrorText =
            ((ContextResources) ServiceRegistry.appInfo).getString2(StringResources2.zz_place_holder_error_data);

    /**
     * 默认空白文案
     */
    public static String defaultBlankText = "默认空白文本";

    /**
     * 默认错误文案
     */
    public static String defaultErrorHint = "默认错误文本";

    /**
     * Public, static and not final, so reassigning it changes the empty icon for every config
     * built afterwards.
     */
    public static int defaultEmptyIcon = DrawableResources.ic_zz_place_holder_empty;

    /**
     * 默认错误图标资源ID
     */
    public static int defaultErrorIcon = DrawableResources.ic_zz_place_holder_error;
}
