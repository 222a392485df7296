/*
 * Handles a click on the tab at a fixed position in a HomePagerTab. It sets the tab's
 * lastSelectionFlag, tells the tab's own TabClickListener, then changes the selection. With a
 * ViewPager attached, it moves the pager. Without one, it updates the tab views and currentPage
 * directly.
 */
package i.d0.q.tablayout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.tablayout.HomePagerTab;

/**
 * Tab点击监听
 */
@NBSInstrumented
public class TabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePagerTab tab;
    public final int position;

    public TabClickListener(HomePagerTab tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every return path, including the patched early return, is matched by an onClickEventExit
        // call so the instrumentation's enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        // 点击事件
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31286, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Set before the listener and page change run, so code reacting to the selection can tell
        // it came from a tab click.
        tab.lastSelectionFlag = Boolean.TRUE;
        HomePagerTab.TabClickListener listener = tab.tabClickListener;
        if (listener != null) {
            // The outside listener hears about the click before the selection changes.
            listener.onTabClick(v, position);
        }
        HomePagerTab homePagerTab = tab;
        ViewPager viewPager = homePagerTab.viewPager;
        if (viewPager != null) {
            // With a pager, the pager's page change drives the tab selection, so the tab views are
            // not touched here.
            viewPager.setCurrentItem(position);
        } else {
            // Without a pager, the previous tab view is deselected first, then the child at
            // position is selected and currentPage is updated by hand. position must be a valid
            // child index of tabContainer.
            homePagerTab.setTabUnSelect(homePagerTab.selectedTabView);
            HomePagerTab homePagerTab3 = tab;
            homePagerTab3.selectTab(homePagerTab3.tabContainer.getChildAt(position), position);
            tab.currentPage = position;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
