/*
 * Holds one constant log tag string in a static final field.
 */
package app.push;

import com.meituan.robust.ChangeQuickRedirect;

public class PushTag {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final static String TAG;

	static {
		TAG = "b";
	}
}
