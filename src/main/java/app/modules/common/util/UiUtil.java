package app.modules.common.util;

import app.service.adapter.ServiceRegistry;

/**
 * UI size helpers.
 */
public final class UiUtil {

    private static final UiUtil INSTANCE = new UiUtil();

    private UiUtil() {
    }

    public static UiUtil get() {
        return INSTANCE;
    }

    /**
     * dp to pixels for the current screen density.
     */
    public int dp2px(float dp) {
        return ServiceRegistry.getNetworkService().dpToPx(dp);
    }
}
