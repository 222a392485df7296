/*
 * Names chunk threads by formatting two parts into a ChunkThread-first-second pattern and passing
 * the result through FileUtils.toThreadName, unless a Robust patch answers first.
 */
package app.download.chunk;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.transfer.db.FileUtils;
import app.transfer.db.TransferCallback;

public class ChunkThreadNamer implements TransferCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public String buildName(String first, @Nullable String second) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 20103,
				new Class[]{String.class, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// A null second part is formatted as the text null, so ("7", null) gives
		// ChunkThread-7-null before conversion.
		return FileUtils.toThreadName(String.format("ChunkThread-%s-%s", first, second));
	}
}
