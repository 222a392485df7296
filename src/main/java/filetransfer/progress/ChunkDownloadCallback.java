/*
 * Holds only the Robust patch redirect field and declares no listener methods.
 */
package filetransfer.progress;

import com.meituan.robust.ChangeQuickRedirect;

public class ChunkDownloadCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
}
