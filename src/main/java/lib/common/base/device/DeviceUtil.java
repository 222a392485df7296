package lib.common.base.device;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Device checks of the common base library; the hot-patch hook is read by callers before they ask
 * DeviceInfoRegistry for device facts.
 */
public final class DeviceUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DeviceUtil() {
    }
}
