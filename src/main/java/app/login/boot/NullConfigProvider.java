/*
 * PlaceholderContract implementation with no members, shared through INSTANCE.
 */
package app.login.boot;

import app.login.provider.PlaceholderContract;

public final class NullConfigProvider implements PlaceholderContract {
    public static final NullConfigProvider INSTANCE = new NullConfigProvider();
}
