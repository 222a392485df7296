package app.core.uikit.util.base;

import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;

/**
 * The UI kit's utilities by kind: DENSITY converts dp to pixels (the app's number converter).
 */
public final class UtilExport {

    public static final NumberConverter DENSITY = ServiceRegistry.numberConverter;

    private UtilExport() {
    }
}
