/*
 * Stand-in for com.mob.mcl.MCLSDK (MobTech MCL SDK, not served by any registry). No long-connection
 * server is reachable from this host: listeners are kept per business type (null removes one) and
 * the connection status is always "not connected".
 */
package com.mob.mcl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MCLSDK {
    static final int STATUS_DISCONNECTED = 20;
    private static final Map<Integer, BusinessMessageListener> listeners = new ConcurrentHashMap<Integer, BusinessMessageListener>();

    public static void addBusinessMessageListener(int businessType, BusinessMessageListener listener) {
        if (listener == null) {
            listeners.remove(businessType);
        } else {
            listeners.put(businessType, listener);
        }
    }

    public static void getTcpStatus(BusinessCallBack<Boolean> callBack) {
        if (callBack != null) {
            callBack.callback(Boolean.FALSE);
        }
    }
}
