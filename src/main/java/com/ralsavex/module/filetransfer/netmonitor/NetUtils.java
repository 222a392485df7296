/*
 * Classifies the device's network connection. isWifiConnected asks ConnectivityManager for the
 * active network and reports whether its type is Wi-Fi. getAPNType maps a given NetworkInfo to the
 * NetType enum by transport and, for mobile networks, by access point name. NetStateReceiver calls
 * getAPNType to set its current network type.
 */
package com.ralsavex.module.filetransfer.netmonitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

/**
 * 网络工具类
 *
 */
public class NetUtils {
    /**
     * Robust hot-patch hook; both static methods pass null as the target because they have no
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 检查Wifi状态
     */
    public static boolean isWifiConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20147, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null context, an exception during the service lookup, or having no active network all
        // give false.
        if (context == null) {
            return false;
        }
        NetworkInfo activeNetInfo = null;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetInfo = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null != activeNetInfo && ConnectivityManager.TYPE_WIFI == activeNetInfo.getType();
    }

    /**
     * 获取联网方式 APN类型
     */
    public static NetType getAPNType(Context context, NetworkInfo networkInfo) {
        // If a Robust patch handles this call, its NetType is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, networkInfo}, null, changeQuickRedirect, true, 20148, new Class[]{Context.class, NetworkInfo.class}, NetType.class);
        if (result.isSupported) {
            return (NetType) result.result;
        }

        // networkInfo must not be null, because this method dereferences it without the context
        // guard that isWifiConnected has.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            // A mobile network with no extra info is reported as NONE, not as CMWAP.
            if (networkInfo.getExtraInfo() == null) {
                return NetType.NONE;
            }
            // The access point name is lowercased before comparing, so "CMNET" and "cmnet" both
            // give CMNET, while any other non-null name, for example "3gwap", gives CMWAP.
            if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault()).equals("cmnet")) {
                return NetType.CMNET;
            } else {
                return NetType.CMWAP;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        // Transport types other than mobile and Wi-Fi, such as Ethernet, fall through to NONE.
        return NetType.NONE;
    }


    public enum NetType {
        /**
         * wifi
         */
        WIFI,
        /**
         * 移动网络，接入点为 cmnet
         */
        CMNET,
        /**
         * 移动网络，其他接入点
         */
        CMWAP,
        /**
         * 无网
         */
        NONE;

        /**
         * Robust hot-patch hook; no member of this enum reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }


}
