package app.main.business.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import app.push.OfflinePushRegistrar;

/**
 * The offline-push helpers' shared state: their Robust hook and their log tag (the offline push
 * module's, {@link OfflinePushRegistrar#TAG}).
 */
public final class OfflinePushUtils {
    public static final String TAG = OfflinePushRegistrar.TAG;
    public static ChangeQuickRedirect changeQuickRedirect;

    private OfflinePushUtils() {
    }
}
