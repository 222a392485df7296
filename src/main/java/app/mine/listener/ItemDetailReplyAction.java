/*
 * On a granted permission result, opens the item detail page with a replyId query value of "0"
 * added to its URL. If the detail URL is blank, no navigation happens.
 */
package app.mine.listener;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.util2.UrlParamUtils;
import app.router2.RouteDispatcher;
import app.analytics.AppUtils;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.HashMap;

public class ItemDetailReplyAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePersonalCenterVo vo;
    public final MinePeersAdapter.MyHolder holder;

    public ItemDetailReplyAction(MinePeersAdapter adapter, MinePersonalCenterVo vo, MinePeersAdapter.MyHolder holder) {
        this.vo = vo;
        this.holder = holder;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 grantedEvent) {
        // An installed, supported patch takes over the whole body, including the blank check and
        // the navigation.
        if (PatchProxy.proxy(new Object[]{grantedEvent}, this, changeQuickRedirect, false, 7304, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(grantedEvent);
        // Returns early when the detail URL is blank, so no route is ever built from an empty or
        // whitespace-only address.
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(vo.getItemJumpDetailUrl(), true)) {
            return;
        }

        // The one-entry map is merged into the detail URL's parameters by UrlParamUtils. For
        // example, a detail URL leaves here carrying replyId=0 before it is routed.
        HashMap params = AppUtils.newMapWithEntry("replyId", "0");
        String url = UrlParamUtils.INSTANCE.appendParams(vo.getItemJumpDetailUrl(), params);

        RouteDispatcher.buildBusFromString(url).navigate(holder.itemView.getContext());
    }
}
