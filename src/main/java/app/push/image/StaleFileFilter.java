/*
 * Selects stale files from a listing by name suffix or age, keeping no state between calls.
 */
package app.push.image;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileFilter;

public class StaleFileFilter implements FileFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public boolean accept(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 23211, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // lastModified() returns 0 for a missing or unreadable file, so such a file always passes
        // the age test.
        long lastModified = file.lastModified();
        // accepts files ending in "~" and files older than 14 days
        return file.getName().endsWith("~") || System.currentTimeMillis() - lastModified > 1209600000L;
    }
}
