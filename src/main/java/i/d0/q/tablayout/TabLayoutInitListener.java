/*
 * Runs one setup pass on a HomePagerTab after its first layout, when child sizes are known. It
 * syncs currentPage with the current item and scrolls that tab into place.
 */
package i.d0.q.tablayout;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.tablayout.HomePagerTab;

/**
 * TabLayout加载完成监听
 *
 */
public class TabLayoutInitListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePagerTab tab;

    public TabLayoutInitListener(HomePagerTab tab) {
        this.tab = tab;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onGlobalLayout() {
        // 初始化
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomePagerTab homePagerTab = tab;
        // The listener is removed before the scroll, so it runs only once, even though scrolling
        // can trigger another layout pass.
        homePagerTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        homePagerTab.currentPage = homePagerTab.getCurrentItem();
        // The scroll is done after layout because it needs measured child positions. An offset of
        // 0 means no partial scroll.
        homePagerTab.scrollToChild(homePagerTab.currentPage, 0);
    }
}
