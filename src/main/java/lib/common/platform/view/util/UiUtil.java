package lib.common.platform.view.util;

import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;

/**
 * View helpers of the platform layer: {@link #dimens} converts design units to pixels (the app's
 * number converter).
 */
public final class UiUtil {

    public static final NumberConverter dimens = ServiceRegistry.numberConverter;

    private UiUtil() {
    }
}
