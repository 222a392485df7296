/*
 * Declares only the static patch-redirect field, with no methods or behavior of its own.
 */
package app.lottie.anim;

import android.annotation.TargetApi;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class DeviceCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
}
