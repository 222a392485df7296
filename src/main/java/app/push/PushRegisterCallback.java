/*
 * Receives the result of a push registration request and only logs its error code and message
 * under the shared push tag.
 */
package app.push;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;
import im.push.util.ImLogger;

public class PushRegisterCallback extends TUIServiceCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The registrar argument is not stored.
	 */
	public PushRegisterCallback(OfflinePushRegistrar registrar) {
	}

	@Override
	public void onServiceCallback(int errorCode, String errorMessage, Bundle extraInfo) {
		PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage, extraInfo}, this, changeQuickRedirect, false, 16708, new Class[]{Integer.TYPE, String.class, Bundle.class}, Void.TYPE);
		if (patch.isSupported) {
			return;
		}
		// Whatever code arrives is logged, with no separate branch for success or failure, and
		// extraInfo is not read.
		ImLogger.d(OfflinePushRegistrar.TAG, "registerPush errorCode = " + errorCode + ", errorMessage = " + errorMessage);
	}
}
