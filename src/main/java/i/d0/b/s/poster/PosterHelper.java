/*
 * Shows a red-style toast with the zz_generate_share_poster_fail string, fetched through
 * ServiceRegistry's base service, unless a patch supplied via PatchProxy handles the call instead.
 */
package i.d0.b.s.poster;

import app.service.adapter.ServiceRegistry;
import app.color.StringResources;
import app.toast.ToastStyle;
import app.toast.ToastUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PosterHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ShareLinkTarget {
    }

    public static void showFailToast() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2373, new Class[0], Void.TYPE).isSupported) {
            ToastUtils.makeAppText(ServiceRegistry.getBaseService().getString(StringResources.zz_generate_share_poster_fail), ToastStyle.redStyle).show();
        }
    }
}
