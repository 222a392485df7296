/*
 * Holds the log tag shared by the push callbacks in this package.
 */
package app.push;

import com.meituan.robust.ChangeQuickRedirect;

public class OfflinePushRegistrar {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final static String TAG;

	static {
		TAG = "e";
	}
}
