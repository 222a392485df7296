/*
 * A TUI notification listener that passes the ext payload of push notify events to
 * ChatConfig.handleOfflinePush and ignores all other events.
 */
package app.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import im.push.util.ChatConfig;

import java.util.Map;

public class PushNotifyListener implements ITUINotification {
	public static ChangeQuickRedirect changeQuickRedirect;
	public PushNotifyListener(OfflinePushRegistrar registrar) {
	}

	@Override
	public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
		PatchProxyResult patch = PatchProxy.proxy(new Object[]{key, subKey, param}, this, changeQuickRedirect, false, 16709, new Class[]{String.class, String.class, Map.class}, Void.TYPE);
		if (patch.isSupported) {
			return;
		}
		String tag = OfflinePushRegistrar.TAG;
		// key and subKey must both equal the event name. A null param map skips handling entirely.
		if ("TIMPushNotifyEvent".equals(key)
				&& "TIMPushNotifyEvent".equals(subKey) && param != null) {
			// The cast throws ClassCastException if ext holds something other than a String. A
			// missing ext passes null to the handler.
			String ext = (String) param.get("ext");
			ChatConfig.handleOfflinePush(ext, null);
		}
	}
}
