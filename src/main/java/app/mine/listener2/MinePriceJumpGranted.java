/*
 * After permission is granted, routes to the URL given at construction. It adds the price
 * fragment's page-type and rubik-id values and a fixed fromchannel of "14" as query parameters.
 */
package app.mine.listener2;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.router2.RouteDispatcher;
import app.util2.RouteUrlBuilder;

import java.util.HashMap;

public class MinePriceJumpGranted extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePriceFragment fragment;
    public final String url;

    public MinePriceJumpGranted(MinePriceFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
        if (PatchProxy.proxy(new Object[]{userPermissionGrantedVo2}, this, changeQuickRedirect, false, 7798, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Superclass handling runs before navigation.
        super.onGranted(userPermissionGrantedVo2);
        // Each grant builds a new map, so parameters from one call never carry over to the next.
        HashMap<String, String> map = new HashMap<>();
        map.put("higerfrompagetype", fragment.getHigerfrompagetype());
        map.put("higerfromrubikid", fragment.getHigerfromrubikid());
        map.put("fromchannel", "14");
        // The local url shadows the field, so the field keeps the base URL and a second grant
        // appends to the unmodified original.
        String url = RouteUrlBuilder.instance.appendParams(this.url, map);
        RouteDispatcher.buildBusFromString(url).navigate(fragment.getContext());
    }
}
