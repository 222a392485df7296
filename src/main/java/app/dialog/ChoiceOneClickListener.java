/*
 * Click handler that makes its owning LineInterruptDialog report result 1 and then close. When the
 * PatchProxy redirect reports the call as handled, it only closes the instrumentation bracket and
 * returns.
 */
package app.dialog;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class ChoiceOneClickListener implements View.OnClickListener {
    public final LineInterruptDialog owner;
    @Override
    public final void onClick(View view) {
        LineInterruptDialog thiz = this.owner;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, thiz, LineInterruptDialog.changeQuickRedirect, false, 16340, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit call is repeated on this early path so that every enter is matched by an
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        thiz.sendResult(1);
        thiz.closeDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
    public ChoiceOneClickListener(LineInterruptDialog owner){
        this.owner = owner;
    }
}
