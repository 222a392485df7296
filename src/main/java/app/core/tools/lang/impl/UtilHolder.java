/*
 * Holds ServiceRegistry.stringUtils as captured once, when this class initializes.
 */
package app.core.tools.lang.impl;

import app.api.StringHelper;
import app.base.util.ServiceRegistry;

/**
 * Shared utility instances by kind.
 */
public final class UtilHolder {

    public static final StringHelper STRING = ServiceRegistry.stringUtils;

    private UtilHolder() {
    }
}
