/*
 * Navigation for a post cell, run after MinePeerClickListener's permission check is granted. A row
 * whose recycle table id is 10 does not navigate; instead it posts a TargetUidRequest on the event
 * bus carrying the adapter's uid and the QUOTATION tab ordinal. Every other row opens its jump URL
 * with three source parameters added and routes from the row view's context.
 */
package app.mine.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.MineFragment;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;

import app.mine.request.TargetUidRequest;
import app.net.request.EventBusHelper;
import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.router2.RouteDispatcher;

public class RecycleTableJumpAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePersonalCenterVo vo;
    public final MinePeersAdapter.MyHolder holder;
    public final MinePeersAdapter adapter;

    public RecycleTableJumpAction(MinePeersAdapter adapter, MinePersonalCenterVo vo, MinePeersAdapter.MyHolder holder) {
        this.adapter = adapter;
        this.vo = vo;
        this.holder = holder;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 grantedEvent) {
        // An installed, supported patch handles the grant instead, and neither the event nor the
        // navigation happens.
        if (PatchProxy.proxy(new Object[]{grantedEvent}, this, changeQuickRedirect, false, 7303, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(grantedEvent);
        // The null check must come first because the id is a boxed value. Comparing a null Integer
        // with 10 would throw a NullPointerException while unboxing.
        if (vo.getRecycleTableId() != null && vo.getRecycleTableId() == 10) {
            EventBusHelper.post(new TargetUidRequest(adapter.mArgUid, MineFragment.TabIndexNew.QUOTATION.ordinal()));
        } else {
            Uri uri = Uri.parse(vo.getRecycleTableJumpUrl());
            // Each buildUpon call appends to the existing query without dropping any parameter.
            // For example, a?x=1 becomes a?x=1&fromchannel=15, followed by the adapter's
            // higerfrompagetype and higerfromrubikid values.
            uri = uri.buildUpon().appendQueryParameter("fromchannel", "15").build();
            uri = uri.buildUpon().appendQueryParameter("higerfrompagetype", adapter.higerfrompagetype).build();
            uri = uri.buildUpon().appendQueryParameter("higerfromrubikid", adapter.higerfromrubikid).build();
            RouteDispatcher.buildBusFromUri(uri).navigate(holder.itemView.getContext());
        }
    }
}
