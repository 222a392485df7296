/*
 * Disables one button when run. The risk alert dialog uses it as the subscribe hook of a button's
 * countdown, so the button is unclickable while the countdown is running.
 */
package app.dialog.module;

import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import rx.functions.Action0;

/**
 * 按钮Disable动作
 */
@NBSInstrumented
public class ButtonDisableAction implements Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Button button;

    public ButtonDisableAction(ImRiskAlertDialog owner, Button button) {
        this.button = button;
    }

    @Override
    public void call() {
        // The pre and post monitoring hooks wrap both exits, including the early return when a hot
        // patch takes over, so every call is paired.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29576, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        button.setEnabled(false);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
