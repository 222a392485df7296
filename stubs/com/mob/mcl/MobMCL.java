/*
 * Stand-in for com.mob.mcl.MobMCL (MobTech MCL SDK): connection status listeners. No MobTech
 * long-connection server is reachable from this host, so a new listener hears that the channel is
 * not connected.
 */
package com.mob.mcl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobMCL {
    static final List<TcpStatusListener> statusListeners = new CopyOnWriteArrayList<TcpStatusListener>();

    public static void registerTcpStatusListener(TcpStatusListener listener) {
        statusListeners.add(listener);
        listener.onStatus(new TcpStatus(MCLSDK.STATUS_DISCONNECTED, "no connection"));
    }
}
