package app.header;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the patch redirect of the push set-up, whose header provider is {@link RequestHeaderProvider}.
 */
public final class PushInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PushInitializer() {
    }
}
