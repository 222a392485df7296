/*
 * Holds either an image URI or a resource id, never both, plus a refresh flag that starts true and
 * can be set again with markDirty.
 */
package image.source;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ImageSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Uri uri;
    public final Integer resourceId;
    public boolean needsRefresh;

    public ImageSource(Uri uri) {
        String uriString = uri.toString();
        // A file URI whose path does not exist may still be percent-encoded
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        this.uri = uri;
        this.resourceId = null;
        this.needsRefresh = true;
    }

    public ImageSource(int resId) {
        this.uri = null;
        this.resourceId = resId;
        this.needsRefresh = true;
    }

    public ImageSource markDirty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30064, new Class[0], ImageSource.class);
        if (proxyResult.isSupported) {
            return (ImageSource) proxyResult.result;
        }
        this.needsRefresh = true;
        // Returns this so the call can be chained.
        return this;
    }
}
