/*
 * Click listener for a post cell in the peers list. It records the click for auto-tracking, then
 * asks the permission checker to verify the content-card browsing scene. Only when that check is
 * granted does RecycleTableJumpAction navigate. Each click is wrapped in the network-monitoring
 * enter and exit hooks.
 */
package app.mine.listener;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;

import app.permission.PermissionChecker;

/**
 * Description: 帖子cell点击监听
 */
public final class MinePeerClickListener implements View.OnClickListener {
    public final MinePeersAdapter adapter;
    public final MinePersonalCenterVo vo;
    public final MinePeersAdapter.MyHolder holder;

    public MinePeerClickListener(MinePeersAdapter adapter, MinePersonalCenterVo vo, MinePeersAdapter.MyHolder holder) {
        this.adapter = adapter;
        this.vo = vo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The patch check is run on the adapter, using the adapter's redirect, so a patch to the
        // adapter's click handling can take over. The exit hook is still called on that branch so
        // it balances the enter hook.
        if (PatchProxy.proxy(new Object[]{vo, holder, v}, adapter, MinePeersAdapter.changeQuickRedirect, false, 7298,
                new Class[]{MinePersonalCenterVo.class, MinePeersAdapter.MyHolder.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // 权限校验通过后再跳转
            PermissionChecker.INSTANCE.with(v).sceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD).check(new RecycleTableJumpAction(adapter, vo, holder));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
