/*
 * Relays connectivity broadcasts to registered listeners. On each CONNECTIVITY_ACTION intent it
 * reads the current network info once and hands that same object to every listener in the list;
 * other actions are ignored.
 */
package com.ralsavex.base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.privacy.device.NetworkInfoProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkChangedReceiver extends BroadcastReceiver {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Copy-on-write list: the loop below iterates a snapshot, so listeners can be added or removed
	 * from any thread, even during dispatch, without a ConcurrentModificationException.
	 */
	public final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 579, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 580, new Class[]{Context.class}, NetworkInfo.class);
			NetworkInfo networkInfo;
			if (result.isSupported) {
				networkInfo = (NetworkInfo) result.result;
			} else {
				// The result is passed to listeners unchanged, including null, as the listener's
				// @Nullable parameter allows.
				networkInfo = NetworkInfoProvider.INSTANCE.getActiveNetworkInfo2(context);
			}
			for (NetworkChangeListener listener : listeners) {
				try {
					listener.onNetworkChanged(context, networkInfo);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}
	}

	public interface NetworkChangeListener {

		@UiThread
		public void onNetworkChanged(Context context, @Nullable NetworkInfo networkInfo);
	}
}
