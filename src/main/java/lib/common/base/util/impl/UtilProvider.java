package lib.common.base.util.impl;

import app.base.util.ServiceRegistry;

/**
 * The util registry under the name the ui library's views read it by; every member is
 * ServiceRegistry's (dimenUtil, resourceUtil, ...).
 */
public interface UtilProvider extends ServiceRegistry {
}
