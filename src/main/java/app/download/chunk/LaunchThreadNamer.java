/*
 * Names launch threads by formatting only the first part into a LaunchThread-first pattern and
 * passing it through FileUtils.toThreadName, unless a Robust patch answers first.
 */
package app.download.chunk;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.transfer.db.FileUtils;
import app.transfer.db.TransferCallback;

public class LaunchThreadNamer implements TransferCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public String buildName(String first, @Nullable String second) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{first, null}, this, changeQuickRedirect, false, 20104,
				new Class[]{String.class, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The second part is not used here, so ("7", "x") and ("7", null) both give
		// LaunchThread-7.
		return FileUtils.toThreadName(String.format("LaunchThread-%s", first));
	}
}
