/*
 * Adapts a Kotlin no-argument function into an Android click listener. Each click is wrapped in
 * the instrumentation enter and exit calls. A Robust patch may take over the whole click;
 * otherwise the click is reported to autotrack and then the callback runs if it is non-null.
 */
package app.webview.layout.animation;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.module.webview.debugger.widget.LabelValueView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function0<Unit> callback;

    public InvokeClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.callback;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{callback, view}, null, LabelValueView.changeQuickRedirect, true, 27225, new Class[]{Function0.class, View.class}, Void.TYPE).isSupported) {
            // Exit is also called on the patched path, so every enter stays paired with an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        if (callback != null) {
            callback.invoke();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
