package lib.shared.util.core.impl;

import app.api.StringHelper;

/**
 * The string helper's type as login pages cast it; the app's StringUtils is one.
 */
public interface StringUtilsImpl extends StringHelper {
}
