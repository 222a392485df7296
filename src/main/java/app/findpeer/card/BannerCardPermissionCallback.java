/*
 * Reacts to a granted permission by routing to a stored URL. The parent listener's onGranted runs
 * first, and then a non-empty URL is opened through the router using the application context.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.widget.MainBannerCard;

import app.api.StringHelper;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.router2.RouteDispatcher;

public class BannerCardPermissionCallback extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; the MainBannerCard argument is not stored anywhere.
     */
    public final String url;

    public BannerCardPermissionCallback(MainBannerCard mainBannerCard, String url) {
        this.url = url;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
        // When an installed patch handles this call, isSupported is true and the whole body is
        // skipped, including the parent call.
        if (!PatchProxy.proxy(new Object[]{userPermissionGrantedVo2}, this, changeQuickRedirect, false, 4876, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            super.onGranted(userPermissionGrantedVo2);
            StringHelper stringUtils = ServiceRegistry.stringUtils;
            // An empty URL, as reported by the registered string helper, skips navigation, so only
            // the parent behavior runs.
            if (!((StringUtils) stringUtils).isEmpty(this.url)) {
                RouteDispatcher.buildBusFromString(this.url).start(((ContextResources) ServiceRegistry.contextResources).getAppContext());
            }
        }
    }
}
