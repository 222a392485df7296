/*
 * Reports the device brand and model as TUIBuild returns them, with each getter first letting
 * PatchProxy supply the string instead.
 */
package im.push.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.qcloud.tuicore.util.TUIBuild;

public class DeviceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getDeviceBrand() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16715, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Brand and model use separate redirect ids, 16715 and 16717, so either can be replaced on
        // its own.
        return TUIBuild.getBrand();
    }

    public static String getDeviceModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16717, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return TUIBuild.getModel();
    }
}
