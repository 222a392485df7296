/*
 * Handles a click on one tab of a LuxuryTabView. It notifies the tab view's change listener,
 * selects the tab and, when a page id is set, reports a click event carrying the tab's index and
 * sort name. Each instance is bound at construction to one tab index, page id and sort name.
 */
package video.player.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.imagepreviewer.luxury.LuxuryTabView;

import app.analytics.AppUtils;
import app.zpm.track.ZpmEventReporter;

import java.util.LinkedHashMap;

@NBSInstrumented
public class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final LuxuryTabView tabView;
    public final int tabIndex;
    public final String pageId;
    public final String sortName;

    public TabClickListener(LuxuryTabView tabView, int tabIndex, String pageId, String sortName) {
        this.tabView = tabView;
        this.tabIndex = tabIndex;
        this.pageId = pageId;
        this.sortName = sortName;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 569, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The change listener may be null; when present, it is notified before the tab is
        // selected.
        if (tabView.tabChangedListener != null) {
            tabView.tabChangedListener.onTabChanged(v, tabIndex);
        }
        // Selection goes through the tab view's patchable static hook; a patch that supports it
        // replaces the selectTab call.
        if (!PatchProxy.proxy(new Object[]{tabView, new Integer(tabIndex)}, null, LuxuryTabView.changeQuickRedirect, true, 567,
                new Class[]{LuxuryTabView.class, int.class}, Void.TYPE).isSupported) {
            tabView.selectTab(tabIndex);
        }

        // Without a page id, no event is reported. Otherwise the map carries the page id, fixed
        // section values, and the tab index and sort name under the sortId and sortName keys.
        if (pageId != null) {
            LinkedHashMap<String, String> map = AppUtils.newLinkedMapWithCheck(pageId, "pageId", "431", "sectionId", "sectionId", "431");
            AppUtils.putIntAndString(tabIndex, map, "sortId", "sortName", sortName);
            ZpmEventReporter.INSTANCE.trackWithParams("zpmclick", pageId, map);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
