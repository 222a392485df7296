/*
 * A TUICallback that stores a failed login's error code in UserInfo and does nothing on success.
 * The ImClient passed to the constructor is not kept.
 */
package app.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.ralsavex.zennolio.im.bean.UserInfo;

public class LoginCallback extends TUICallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	public LoginCallback(ImClient client) {
	}

	public void onError(int i, String s) {
		PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 16698, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
		if (patch.isSupported) {
			return;
		}
		UserInfo.getInstance().setLastLoginCode(i);
	}

	/**
	 * Success leaves the stored code as it was, unlike the wrapper in ImClient.login, which writes
	 * 0.
	 */
	public void onSuccess() {
	}


}
