/*
 * Runs after a permission check succeeds. It routes to the item detail page whose URL comes from
 * the row's data object and starts navigation from the row view's context. Only the granted result
 * is overridden; every other result keeps the behaviour of DefaultPermissionResultListener.
 */
package app.mine.listener;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.router2.RouteDispatcher;

public class ItemDetailJumpAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePersonalCenterVo vo;
    public final MinePeersAdapter.MyHolder holder;

    public ItemDetailJumpAction(MinePeersAdapter adapter, MinePersonalCenterVo vo, MinePeersAdapter.MyHolder holder) {
        this.vo = vo;
        this.holder = holder;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 grantedEvent) {
        // A supported PatchProxy result means an installed patch has replaced this body, so the
        // method returns without calling super or navigating.
        if (PatchProxy.proxy(new Object[]{grantedEvent}, this, changeQuickRedirect, false, 7305, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(grantedEvent);
        RouteDispatcher.buildBusFromString(vo.getItemJumpDetailUrl()).navigate(holder.itemView.getContext());
    }
}
