/*
 * Answers requests for device and app details keyed by PrivacyDataType, returning an empty string
 * or zero whenever BlackListManager lists that type. getPrivacyData, getPrivacyNumber and
 * getPrivacyInt each dispatch to individual getters, which read the Android Context held by
 * AgentConfig, Build constants and system services. App version and screen size are kept in static
 * caches. setAppVersion writes the version cache directly, and BlackListManager clears it when the
 * app version becomes blocked. A type a dispatcher does not handle falls to its default of "" or
 * 0.
 */
package com.networkbench.agent.impl.privacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.data.DeviceSizeType;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceInfoProvider {
    /**
     * AgentConfig singleton taken once at class load; each getter gets its Android Context from
     * it.
     */
    private static AgentConfig agentContext = AgentConfig.getInstance();
    public static int networkTypeCache = -1;
    /**
     * -1 means not yet computed. getScreenSize stores 0 before measuring, so a failed measurement
     * stays cached as 0 and is not retried.
     */
    public static double screenSizeCache = -1;

    /**
     * An empty value means unresolved, so getAppVersion tries again on every call until it
     * resolves a value.
     */
    private static String versionNameCache = "";

    /**
     * The blacklist check comes first, so a blocked type never reaches its getter. Numeric types
     * such as PrivacyDataNetType fall to the default "" here, because getPrivacyInt serves them.
     */
    public static String getPrivacyData(PrivacyDataType type) {
        if (isPrivacyBlocked(type)) {
            return "";
        }

        String result;

        switch (type) {
            case PrivacyDataManufacturer:
                result = DeviceInfoProvider.getManufacturer();
                break;
            case PrivacyDataManufacturerModel:
                result = DeviceInfoProvider.getDeviceModel();
                break;
            case PrivacyDataOSVersion:
                result = DeviceInfoProvider.getSystemVersion();
                break;
            case PrivacyDataBundleId:
                result = DeviceInfoProvider.getBundleId();
                break;
            case PrivacyDataAppName:
                result = DeviceInfoProvider.getAppName();
                break;
            case PrivacyDataAppVersion:
                result = DeviceInfoProvider.getAppVersion();
                break;
            case PrivacyDataCarrierCode:
                result = DeviceInfoProvider.getCarrierCode();
                break;
            default:
                result =  "";
                break;
        }
        return result;
    }

    /**
     * Only PrivacyDataDeviceType is handled; it maps to the screen diagonal in inches.
     */
    public static double getPrivacyNumber(PrivacyDataType type) {
        if (isPrivacyBlocked(type)) {
            return 0;
        }

        double result;
        switch (type) {
            case PrivacyDataDeviceType:
                result = DeviceInfoProvider.getScreenSize();
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }


    /**
     * Handles the network type code and the screen size class; every other type yields 0.
     */
    public static int getPrivacyInt(PrivacyDataType type) {
        if (isPrivacyBlocked(type)) {
            return 0;
        }

        int result;
        switch (type) {
            case PrivacyDataNetType:
                result = DeviceInfoProvider.getNetType();
                break;
            case PrivacyDataDeviceSize:
                result = DeviceInfoProvider.getDeviceSizeCode();
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }


    // 判断是否需要根据黑名单拦截
    public static boolean isPrivacyBlocked(PrivacyDataType type) {
        return BlackListManager.getInstance().isBlacklisted(type);
    }

    /**
     * 获取应用程序的包名
     * @return 应用程序的包名
     */
    public static String getBundleId() {
        return DeviceInfoProvider.agentContext.getContext().getPackageName();
    }

    /**
     * 获取设备上安装的应用程序的名称
     * @return 应用程序的名称，如果获取失败则返回应用程序的包名
     */
    public static String getAppName() {
        String appName = "";
        try {
            Context context = DeviceInfoProvider.agentContext.getContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                appName = packageManager.getApplicationLabel(applicationInfo).toString();
            } else {
                appName = DeviceInfoProvider.agentContext.getContext().getPackageName();
            }
        } catch (Throwable e) {
            appName = DeviceInfoProvider.agentContext.getContext().getPackageName();
            AgentConfig.log.error(e.toString());
        }

        return appName;
    }

    /**
     * 获取应用程序的版本号。
     * @return 应用程序的版本号。
     */
    public static String getAppVersion() {
        String versionName = versionNameCache;
        if (ConvertUtils.isEmpty(versionName)) {
            try {

                if (!ConvertUtils.isEmpty(DeviceInfoProvider.agentContext.versionName)) {
                    versionName = DeviceInfoProvider.agentContext.versionName;
                } else {
                    PackageManager packageManager = DeviceInfoProvider.agentContext.getContext().getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(DeviceInfoProvider.agentContext.getContext().getPackageName(), 0);
                    versionName = packageInfo.versionName;
                }
                versionNameCache = versionName;
                AgentLog.info("setVersionName  getAppVersion: " + versionName);
            } catch (Throwable e) {
                AgentLog.debug("getAppVersion error:" + e.toString());
            }
        }
        return versionName;
    }

    /**
     * 获取设备的运营商代码。
     *
     * @return 设备的运营商代码。
     */
    public static String getCarrierCode() {
        return NBSAgent.getActiveNetworkCarrier();
    }

    /**
     * 获取设备的网络类型
     * @return 设备的网络类型
     */
    public static int getNetType() {
        int netType = 0; // 默认返回0，表示无网络连接
        try {
            if(!NetworkUtils.isConnected(DeviceInfoProvider.agentContext.getContext())) {
                return 0;
            }
            if (NetworkUtils.isWifi(DeviceInfoProvider.agentContext.getContext())) {
                netType = 1; // 如果是WiFi连接，返回1
            } else {
                // Guards the TelephonyManager call, which on API 30 and later needs
                // READ_PHONE_STATE.
                if (!hasPhoneStatePermission(DeviceInfoProvider.agentContext.getContext())) {
                    return 0;
                }
                TelephonyManager telephonyManager = (TelephonyManager) DeviceInfoProvider.agentContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    netType = telephonyManager.getNetworkType(); // 获取移动网络的网络类型
                }
            }
        } catch (Exception ignored) {
            // 在发生异常时，返回0作为默认值
        }
        return netType;
    }

    /**
     * 获取设备的操作系统版本号。
     * @return 操作系统版本号的字符串表示。
     */
    private static String getOsVersion() {
        return isHarmonyOs() ? "HarmonyOS" : Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的尺寸代码
     * @return 设备的尺寸代码，表示大小高的宽度区间。如果无法确定，返回未知类型的代码。
     */
    private static int getDeviceSizeCode() {
        int screenLayout = DeviceInfoProvider.agentContext.getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return DeviceSizeType.SMALL.ordinal();
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return DeviceSizeType.NORMAL.ordinal();
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return DeviceSizeType.LARGE.ordinal();
            default:
                if (screenLayout > Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return DeviceSizeType.XLARGE.ordinal();
                } else {
                    return DeviceSizeType.UNKNOWN.ordinal();
                }
        }
    }


    /**
     * 判断设备是否为鸿蒙操作系统
     *
     * @return 如果设备是鸿蒙操作系统，则返回 true；否则返回 false
     */
    private static boolean isHarmonyOs() {
        if (AgentConfig.getInstance().harmonyOsCheckEnabled) {
            try {

                Class.forName("ohos.utils.system.SystemCapability");
                return true;
            } catch (ClassNotFoundException ignore) {
            }
        }
        return false;
    }

    /**
     * 获取鸿蒙平台版本号
     *
     * @return 平台版本号，获取失败时返回 null
     */
    private static String getHarmonyPlatformVersion() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            String platformVersion = (String) method.invoke(clazz, "hw_sc.build.platform.version");
            return platformVersion;
        } catch (ClassNotFoundException classNotFoundE) {
            classNotFoundE.printStackTrace();
        } catch (NoSuchMethodException noSuchMethodE) {
            noSuchMethodE.printStackTrace();
        } catch (InvocationTargetException invocationTargetE) {
            invocationTargetE.printStackTrace();
        } catch (IllegalAccessException illegalAccessE) {
            illegalAccessE.printStackTrace();
        }

        return null;

    }

    /**
     * 获取设备的型号。
     * @return 设备的型号。
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备屏幕尺寸（单位：英寸）。
     * @return 设备屏幕尺寸，单位为英寸。
     */
    public static double getScreenSize() {
        if (screenSizeCache != -1) {
            return screenSizeCache;
        }
        screenSizeCache = 0;
        try {
            DisplayMetrics displayMetrics = DeviceInfoProvider.agentContext.getContext().getResources().getDisplayMetrics();
            double inWidth = displayMetrics.widthPixels / displayMetrics.xdpi;
            double inHeight = displayMetrics.heightPixels / displayMetrics.ydpi;
            screenSizeCache = Math.sqrt(Math.pow(inWidth, 2) + Math.pow(inHeight, 2));
        } catch (Throwable ignore) {
        }
        return screenSizeCache;
    }

    /**
     * 获取设备的制造商名称。
     * @return 设备的制造商名称。
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备的系统版本号。
     * @return 设备的系统版本号。
     */
    public static String getSystemVersion() {
        boolean isHarmonyOs = isHarmonyOs();
        String platformVersion = getHarmonyPlatformVersion();

        if (isHarmonyOs) {
            return ConvertUtils.isEmpty(platformVersion) ? Build.VERSION.RELEASE : platformVersion;
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    /**
     * While the app version is blacklisted, the cache is emptied whatever value is passed in.
     * BlackListManager calls this with "" when that type becomes blocked.
     */
    public static void setAppVersion(String version) {
        if (!isPrivacyBlocked(PrivacyDataType.PrivacyDataAppVersion)) {
            versionNameCache = version;
            AgentLog.debug("setVersionName : " + versionNameCache);
        } else {
            versionNameCache = "";
            AgentLog.debug("setVersionName  PrivacyDataAppVersion is in Blacklist");
        }
    }


    /**
     * Below API 30 this returns true without checking. From API 30 on, it asks the PackageManager
     * whether this package holds READ_PHONE_STATE.
     */
    public static boolean hasPhoneStatePermission(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PackageManager pm = mContext.getPackageManager();
            boolean granted = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.READ_PHONE_STATE, mContext.getPackageName()));
            if (granted) {
                AgentConfig.log.info("isGetNetworkTypePermission get READ_PHONE_STATE permission");
            }
            return granted;
        } else {
            return true;
        }
    }

    public static String getPlaceholder() {
        return "";
    }
}
