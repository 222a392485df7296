package app.core.base.ui.util;

import app.base.util.ServiceRegistry;

/**
 * The shared util services (display conversions, device info) under the name the scanner views
 * use.
 */
public interface UtilHolder extends ServiceRegistry {
}
