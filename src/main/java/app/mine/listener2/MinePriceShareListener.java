package app.mine.listener2;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment$4;
import com.ralsavex.zennolio.business.mine.vo.MineShareVo;

/**
 * Saves shared name and URL details through the price fragment's view model.
 */
public final class MinePriceShareListener implements MinePriceFragment.ShareListener {
    public final MinePriceFragment$4 shareObserver;

    public MinePriceShareListener(MinePriceFragment$4 shareObserver) {
        this.shareObserver = shareObserver;
    }

    @Override
    public final void onShare(MineShareVo mineShareVo) {
        MinePriceFragment$4 shareObserver = this.shareObserver;
        // The patch hook comes from the observer class it wraps, not from the fragment.
        if (!PatchProxy.proxy(new Object[]{mineShareVo}, shareObserver, MinePriceFragment$4.changeQuickRedirect, false, 7801, new Class[]{MineShareVo.class}, Void.TYPE).isSupported) {
            // The outer fragment is reached through the observer. The share object must not be
            // null.
            shareObserver.this$0.mMineViewModel.saveOuterInfo(shareObserver.this$0, mineShareVo.getName(), mineShareVo.getUrl());
        }
    }
}
