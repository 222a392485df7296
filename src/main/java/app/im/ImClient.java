/*
 * Wraps the Tencent IM SDK as a singleton created on first use. Building it registers an SDK
 * listener and a conversation listener, and the conversation listener later calls back the
 * ImReadyCallback objects kept in observers. login hands the credentials to TUILogin and wraps the
 * caller's TUICallback. The wrapper stores the last login result code in UserInfo before the
 * caller is told: 0 on success, or the SDK error code on failure.
 */
package app.im;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.ralsavex.zennolio.im.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

//tencent
public class ImClient {
	/**
	 * This is the redirect consulted by each PatchProxy check in this class. When a check reports
	 * isSupported, the patched result is used and the method body below it is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String TAG;

	static {
		TAG = "d";
	}

	/**
	 * The instance is built when InstanceHolder is first loaded, which happens on the first
	 * getInstance call. The JVM's class initialization runs the constructor, and its listener
	 * registration, only once.
	 */
	public static class InstanceHolder {
		public static ChangeQuickRedirect changeQuickRedirect;
		public static final ImClient instance;

		static {
			instance = new ImClient();
		}
	}

    public static ImClient getInstance() {
		PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16675, new Class[0], ImClient.class);
		if (patch.isSupported) {
			return (ImClient) patch.result;
		}
		// Every call that is not patched returns this same object.
		return InstanceHolder.instance;
    }

    /**
     * These are the callbacks notified by ConversationSyncListener. UiThreadTask adds to this list
     * only entries that are not already present.
     */
    public List<ImReadyCallback> observers = new ArrayList<>();
    public V2TIMConversationListener conversationListener;
    public V2TIMSDKListener sdkListener;

    public ImClient() {
        // If a patch takes over here, neither listener is created or registered.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16676, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Both fields are still null when the constructor body runs, so each check passes and each
        // listener is built once per ImClient.
        if (sdkListener == null) {
            sdkListener = new TIMSdkCallback(this);
        }
        if (conversationListener == null) {
            conversationListener = new ConversationSyncListener(this);
        }
        //注册SDK监听器
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
        //注册会话监听器
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

	/**
	 * Observers subclass this class and override onSynced, which does nothing by default.
	 */
	public abstract static class ImReadyCallback {
		public static ChangeQuickRedirect changeQuickRedirect;

		public void onSynced() {

		}
	}

    public void login(final Context appContext, int appIdAt3rd, String identify,
                      String userSig, TUILoginConfig tuiLoginConfig, final TUICallback callback) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{appContext, new Integer(appIdAt3rd), identify, userSig, tuiLoginConfig, callback}, this, changeQuickRedirect, false, 16679, new Class[]{Context.class, Integer.TYPE, String.class, String.class, TUILoginConfig.class, TUICallback.class}, Void.TYPE);
		if (patch.isSupported) {
			return;
		}
        //根据TUICallback回调成功失败来判断，登录是否成功
        TUICallback tuiCallback = new TUICallback() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onError(int i, String s) {
				PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 16694, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
				if (patch.isSupported) {
					return;
				}
                // The error code is recorded before the caller is told, so UserInfo reflects this
                // attempt even when callback is null.
                UserInfo.getInstance().setLastLoginCode(i);
                if (callback != null) {
                    callback.onError(i, s);
                }
            }

            public void onSuccess() {
				PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16695, new Class[0], Void.TYPE);
				if (patch.isSupported) {
					return;
				}
                // A stored code of 0 marks the last login as successful.
                UserInfo.getInstance().setLastLoginCode(0);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        // The outcome reaches the caller only through tuiCallback, never as a return value.
        TUILogin.login(appContext, appIdAt3rd, identify, userSig, tuiLoginConfig, tuiCallback);
    }
}
