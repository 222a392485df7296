/*
 * Declares only the static patch redirect field and no other members.
 */
package app.push;

import com.meituan.robust.ChangeQuickRedirect;

public class PushRegisterParams {
	public static ChangeQuickRedirect changeQuickRedirect;
}
