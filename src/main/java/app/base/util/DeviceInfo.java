/*
 * Reads device facts for the app: Android ID, brand, model, screen size, system bar heights and
 * the current network class. Each method first asks PatchProxy with the shared static
 * changeQuickRedirect, and when the returned result is supported, that result is returned instead
 * of running the body. Otherwise the body takes a Context from ServiceRegistry.appInfo, which must
 * be a ContextResources, and queries the system or the privacy providers. Screen width and height
 * both come from getScreenSize, which can call getBrand and getNavigationBarHeight, and
 * getNetStateName turns getNetState's result into a label.
 */
package app.base.util;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.api.DeviceInfoApi;
import app.privacy.device.DeviceIdProvider;
import app.privacy.device.DeviceInfoProvider;
import app.privacy.device.NetworkInfoProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.coreutils.interf.NetState;

/**
 * The MissingPermission lint is suppressed for the whole class, which covers the network lookup in
 * getNetState.
 */
@SuppressLint("MissingPermission")
public final class DeviceInfo implements DeviceInfoApi {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class, so all
     * methods see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Synchronized on this instance, so concurrent callers read the ID one at a time; the ID comes
     * from DeviceIdProvider and may be null.
     */
    @Nullable
    public synchronized String getAndroidId() {
        // A supported proxy result short-circuits the method; the same check-then-body pattern
        // opens every method below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19625, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return DeviceIdProvider.INSTANCE.getAndroidId(((ContextResources) ServiceRegistry.appInfo).getContext());
    }

    public String getBrand() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19629, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return DeviceInfoProvider.INSTANCE.getBrand();
    }

    public int getScreenHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19635, new Class[0], Integer.TYPE);
        // Each call runs a full getScreenSize, so reading both width and height costs two display
        // lookups. Index 1 is the height, including any Xiaomi/Redmi navigation bar adjustment.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getScreenSize()[1];
    }

    public int getScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19633, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getScreenSize()[0];
    }

    public int[] getScreenSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19632, new Class[0], int[].class);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // Starts as {0, 0}. If any step throws, the entries set so far are returned, so a caller
        // may see a zero width or height rather than an exception.
        int[] iArr = new int[2];
        try {
            Display defaultDisplay = ((WindowManager) ((ContextResources) ServiceRegistry.appInfo).getContext().getSystemService("window")).getDefaultDisplay();
            iArr[0] = defaultDisplay.getWidth();
            iArr[1] = defaultDisplay.getHeight();
            // Brand is compared ignoring case, so "Xiaomi" and "REDMI" both match; getBrand may be
            // called twice.
            boolean isXiaomiOrRedmi = "xiaomi".equalsIgnoreCase(getBrand()) || "redmi".equalsIgnoreCase(getBrand());
            // Xiaomi/Redmi with force_fsg_nav_bar set: add the navigation bar height to the display height
            if (isXiaomiOrRedmi && Settings.Global.getInt(((ContextResources) ServiceRegistry.appInfo).getContext().getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                // Example: a 1080x2200 display with a 130 px navigation bar on such a device
                // returns {1080, 2330}.
                iArr[1] = iArr[1] + getNavigationBarHeight();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return iArr;
    }

    public String getModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19628, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return DeviceInfoProvider.INSTANCE.getModel();
    }

    public int getNavigationBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19627, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reads the platform's navigation_bar_height dimen in pixels; whether a bar is actually
        // shown is not checked.
        int identifier = ((ContextResources) ServiceRegistry.appInfo).getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        if (identifier > 0) {
            return ((ContextResources) ServiceRegistry.appInfo).getContext().getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public NetState getNetState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19638, new Class[0], NetState.class);
        if (proxy.isSupported) {
            return (NetState) proxy.result;
        }
        // NET_UNKNOWN remains the result for a connected network whose type is neither 0 nor 1, or
        // whose mobile subtype matches no case below.
        NetState netState = NetState.NET_UNKNOWN;
        NetworkInfo activeNetworkInfo2 = NetworkInfoProvider.INSTANCE.getActiveNetworkInfo2(((ContextResources) ServiceRegistry.appInfo).getContext());
        // No active network, or one that is neither connected nor connecting, yields NET_NO.
        if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnectedOrConnecting()) {
            int type = activeNetworkInfo2.getType();
            if (type != 0) {
                if (type == 1) {
                    netState = NetState.NET_WIFI;
                }
            } else {
                // Mobile network: classify by TelephonyManager network subtype
                switch (activeNetworkInfo2.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        netState = NetState.NET_2G;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netState = NetState.NET_3G;
                        break;
                    case 13:
                    case 18:
                    case 19:
                        netState = NetState.NET_4G;
                        break;
                    case 20:
                        netState = NetState.NET_5G;
                        break;
                    // Unlisted subtypes fall through and keep NET_UNKNOWN.
                    default:
                        break;
                }
            }
            return netState;
        }
        return NetState.NET_NO;
    }

    public String getNetStateName() {
        String stateName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19641, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        NetState netState = null;
        try {
            // Any exception from getNetState is swallowed and leaves netState null, which becomes
            // "_".
            netState = getNetState();
        } catch (Exception unused) {
        }
        if (netState == null) {
            return "_";
        }
        // The labels depend on the declaration order of NetState's constants, so reordering that
        // enum changes which name is returned; ordinals past 6 give "none".
        switch (netState.ordinal()) {
            case 0:
                stateName = "disconnected";
                break;
            case 1:
                stateName = "unknown";
                break;
            case 2:
                stateName = "WIFI";
                break;
            case 3:
                stateName = "2G";
                break;
            case 4:
                stateName = "3G";
                break;
            case 5:
                stateName = "4G";
                break;
            case 6:
                stateName = "5G";
                break;
            default:
                stateName = "none";
                break;
        }
        return stateName;
    }

    public int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19630, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int identifier = ((ContextResources) ServiceRegistry.appInfo).getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return ((ContextResources) ServiceRegistry.appInfo).getContext().getResources().getDimensionPixelSize(identifier);
        }
        // A missing resource gives -1 here, unlike the 0 from getNavigationBarHeight, so callers
        // must treat a negative height as unknown.
        return -1;
    }
}
