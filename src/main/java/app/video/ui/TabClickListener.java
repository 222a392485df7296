/*
 * Handles a click on one tab of a LuxuryTabView. After the patch check and click tracking, it
 * passes the clicked view and this listener's fixed index to the tab view's change listener, if
 * one is set. It then makes that index the current tab, unless a patch takes over that step.
 */
package app.video.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.preview.luxury.LuxuryTabView;

@NBSInstrumented
public class TabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final LuxuryTabView tabView;
    /**
     * Fixed when the listener is created. It is sent unchanged both to onTabChanged and to
     * setCurrentTab.
     */
    public final int tabIndex;

    public TabClickListener(LuxuryTabView tabView, int tabIndex) {
        this.tabView = tabView;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When a patch handles the click, the exit call must still run before returning, so every
        // enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1883, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        LuxuryTabView.TabChangeListener listener = tabView.listener;
        if (listener != null) {
            listener.onTabChanged(v, tabIndex);
        }
        // The change listener is told before the current tab moves, so during onTabChanged the tab
        // view still holds the old selection.
        if (!PatchProxy.proxy(new Object[]{tabView, new Integer(tabIndex)}, null, LuxuryTabView.changeQuickRedirect, true, 1881, new Class[]{LuxuryTabView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            tabView.setCurrentTab(tabIndex);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
