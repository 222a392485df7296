/*
 * Forwards a click on the home title bar to its listener's onTitleClick, after a hot-patch check
 * and click tracking. The instrumentation enter call at the start is matched by an exit call on
 * each of the three return paths, so any new return must also call exit. The listener is read from
 * the title bar on every click.
 */
package app.titlebar.click;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zzkit.entry.widget.titlebar.HomeTitleBar;

@NBSInstrumented
public class HomeTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomeTitleBar titleBar;

    public HomeTitleClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // When a hot patch handles the click, it replaces the rest of the method.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // With no listener set, the click is still tracked but nothing else happens.
        if (titleBar.titleBarListener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        titleBar.titleBarListener.onTitleClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
