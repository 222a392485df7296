/*
 * Saves shared outer info. The name and URL of each share event go to the price fragment's view
 * model through saveOuterInfo, with the fragment as the first argument.
 */
package app.mine.listener2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment;
import com.ralsavex.zennolio.business.mine.vo.MineShareVo;

public final class MinePriceShareListener implements MinePriceFragment.ShareListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePriceFragment shareObserver;

    public MinePriceShareListener(MinePriceFragment shareObserver) {
        this.shareObserver = shareObserver;
    }

    @Override
    public final void onShare(MineShareVo mineShareVo) {
        MinePriceFragment shareObserver = this.shareObserver;
        // The patch check uses this class's changeQuickRedirect but passes the fragment as target;
        // only an unsupported result triggers the save.
        if (!PatchProxy.proxy(new Object[]{mineShareVo}, shareObserver, changeQuickRedirect, false, 7801, new Class[]{MineShareVo.class}, Void.TYPE).isSupported) {
            shareObserver.mMineViewModel.saveOuterInfo(shareObserver, mineShareVo.getName(), mineShareVo.getUrl());
        }
    }
}
