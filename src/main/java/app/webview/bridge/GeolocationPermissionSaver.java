/*
 * Rx OnSubscribe that records, when subscribed, that one origin has allowed geolocation. It stores
 * "allow" in the AppInfo table under a key made of a fixed prefix plus the origin. The patch check
 * uses ZZWebChromeClientDelegate's slot.
 */
package app.webview.bridge;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.webview.wrapper.delegate.ZZWebChromeClientDelegate;
import com.ralsavex.storagelibrary.dao.AppInfo;
import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil;

import rx.Subscriber;
import rx.Observable;

/**
 * 记录该来源已允许定位权限
 */
public final class GeolocationPermissionSaver implements Observable.OnSubscribe {
    public final String origin;

    public GeolocationPermissionSaver(String origin) {
        this.origin = origin;
    }

    @Override
    public final void call(Object value) {
        String origin = this.origin;
        if (PatchProxy.proxy(new Object[]{origin, (Subscriber) value}, null, ZZWebChromeClientDelegate.changeQuickRedirect, true, 18282, new Class[]{String.class, Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each origin has its own key. insertOrReplace overwrites an earlier entry for the same
        // origin instead of adding a second one.
        AppInfoDaoUtil.getInstance().insertOrReplace(new AppInfo("key_geolocation_permissions_show" + origin, "allow"));
    }
}
