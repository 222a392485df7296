/*
 * Turns a Kotlin no-argument function into a View click listener, wrapping each click in
 * instrumentation enter and exit calls and auto-tracking the view before the action runs.
 */
package app.rn.click;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.module.rn.debugger.widget.LabelValueView;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final Function0 clickAction;

    public ClickActionListener(Function0 clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);//埋点
        Function0 clickAction = this.clickAction;
        // When PatchProxy reports the call as supported, the patched path has handled the click,
        // but the exit hook must still run to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{clickAction,view}, null, LabelValueView.changeQuickRedirect, true, 24137, new Class[]{Function0.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        //autoTrackOnClick View埋点
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // A null action is allowed; the click is then only tracked.
        if (clickAction != null) {
            clickAction.invoke();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
