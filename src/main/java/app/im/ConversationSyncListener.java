/*
 * Passes the IM SDK's conversation sync events on to the observers list of the ImClient given at
 * construction. Only a finished sync reaches the observers, through onSynced. The start and
 * failure events only walk the list and null-check each entry, because ImReadyCallback has no
 * handler for them.
 */
package app.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.Objects;

public class ConversationSyncListener extends V2TIMConversationListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is the same ImClient whose observers list is read on every event, so entries added
	 * there later are seen here.
	 */
	public final ImClient manager;

	public ConversationSyncListener(ImClient manager) {
		this.manager = manager;
	}

	@Override
	public void onSyncServerStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16689, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// observers have no handler for this event
		for (ImClient.ImReadyCallback readyCallback :
				manager.observers) {
			// A null entry in observers throws NullPointerException here.
			Objects.requireNonNull(readyCallback);
		}
	}

	@Override
	public void onSyncServerFinish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16690, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		for (ImClient.ImReadyCallback readyCallback :
				manager.observers) {
			// Observers are called in list order, and an exception from one stops the rest from
			// being called.
			readyCallback.onSynced();
		}
	}

	@Override
	public void onSyncServerFailed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16691, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// observers have no handler for this event
		for (ImClient.ImReadyCallback readyCallback :
				manager.observers) {
			Objects.requireNonNull(readyCallback);
		}
	}


}
