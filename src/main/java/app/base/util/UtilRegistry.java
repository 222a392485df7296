package app.base.util;

/**
 * The base registry under the name some callers read it by: its entries (appInfo, stringUtils,
 * deviceInfo, displayUtils...) are ServiceRegistry's own instances.
 */
public interface UtilRegistry extends ServiceRegistry {
}
