/*
 * Reacts to connectivity-change broadcasts by recording in static fields whether a network is
 * connected and, if it is, its type from NetUtils.getAPNType. It then tells each registered
 * NetworkStateListener: onNetworkChanged with the current type when connected, onNetworkLost
 * otherwise. Broadcasts are ignored while the transfer manager reports no entries, so this
 * receiver refreshes the static state only while transfers exist.
 */
package com.ralsavex.module.filetransfer.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.transfer.db.TransferManager;
import filetransfer.network.NetworkStateListener;

import java.util.ArrayList;

/**
 * 网络改变监听广播
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Robust hot-patch hook consulted by onReceive and notifyNetState.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 网络连接状态
    public static boolean connected = false;
    // 保存的网络类型
    public static NetUtils.NetType currentNetType;
    // 通知已经注册过
    public static BroadcastReceiver netReceiver = null;
    // 持有的监听者
    public static ArrayList<NetworkStateListener> listeners = new ArrayList<NetworkStateListener>();


    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 20138, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 没有传输任务时不处理
        if (TransferManager.Holder.INSTANCE.getEntries() == null || TransferManager.Holder.INSTANCE.getEntries().isEmpty()) {
            // This check runs before the intent is examined, so with no transfer entries even a
            // valid connectivity broadcast leaves connected and currentNetType unchanged.
            return;
        }


        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);

            // A missing NetworkInfo extra and a disconnected network both count as lost.
            // currentNetType then keeps its previous value, so it is meaningful only while
            // connected is true.
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
                // 只有在连接的情况下才做
                currentNetType = NetUtils.getAPNType(context, networkInfo);


            } else {
                connected = false;
            }

            // Listeners are notified for every accepted connectivity broadcast, even when the
            // state has not changed.
            notifyNetState();

        }
    }




    private void notifyNetState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20142, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }

        // The size is read once, so the loop visits the listeners present when notification
        // starts; null entries are skipped rather than removed.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            NetworkStateListener listener = listeners.get(i);
            if (listener != null) {
                if (connected) {
                    listener.onNetworkChanged(currentNetType);
                } else {
                    listener.onNetworkLost();
                }
            }
        }
    }





}
