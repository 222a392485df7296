/*
 * Holds only the Robust patch redirect field and declares no behavior.
 */
package app.download.chunk;

import com.meituan.robust.ChangeQuickRedirect;

public class ThreadNames {
	public static ChangeQuickRedirect changeQuickRedirect;
}
