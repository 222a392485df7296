/*
 * Forwards a click to the log title bar listener's onRightClick, after a hot-patch check and click
 * tracking. Instrumentation enter and exit calls bracket onClick, and each return path calls exit,
 * so the pair stays balanced. The listener is looked up at click time, so a listener set or
 * cleared later takes effect.
 */
package app.titlebar.click;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zzkit.entry.widget.titlebar.LogTitleBar;

@NBSInstrumented
public class LogTitleBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35108, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // With no listener set, the click is tracked and then dropped.
        if (titleBar.titleBarListener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        titleBar.titleBarListener.onRightClick();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final LogTitleBar titleBar;

    public LogTitleBackClickListener(LogTitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
