package app.lottie.anim;

import android.annotation.TargetApi;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch hook field.
 */
@TargetApi(9)
public final class DeviceCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
}
