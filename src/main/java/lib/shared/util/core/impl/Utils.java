package lib.shared.util.core.impl;

import app.api.StringHelper;
import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;

/**
 * The shared string and number helpers under the names login pages read them by.
 */
public final class Utils {
    public static final StringHelper stringUtils = ServiceRegistry.stringUtils;
    public static final NumberConverter platformHelper = ServiceRegistry.platformHelper;

    private Utils() {
    }
}
