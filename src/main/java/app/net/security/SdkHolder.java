package app.net.security;

import org.jetbrains.annotations.Nullable;

/**
 * SdkHolder 持有当前的 {@link Config2} 实例。
 */
public final class SdkHolder {

    /**
     * Null until something assigns it, so every reader has to check for null first.
     */
    @Nullable
    public static Config2 current;
}
