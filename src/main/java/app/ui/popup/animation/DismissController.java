/*
 * Closes a popup when its outer container is tapped or when dismiss is called. hideAll closes the
 * dialog handle, hides and drops the container and content views, resets the shared animating flag
 * and then runs any stored dismissAction. Because the view fields are nulled, a second hideAll
 * returns early unless those fields are set again.
 */
package app.ui.popup.animation;

import android.view.View;
import android.view.ViewGroup;

import app.common.base.view.PopupAnimationState;
import app.dialog.api.DialogHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

@NBSInstrumented
public class DismissController implements View.OnClickListener,Dismissible {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView; // 控制关闭的时候整个内容的显示与否
    public ViewGroup container; // 整个窗体容器
    
    public Runnable dismissAction;

    public DialogHandle window;

    public boolean autoDismiss = true;


    public DismissController(View aChoice,
                      ViewGroup container,
                      DialogHandle window,
                      boolean autoDismiss) {

        this.contentView = aChoice;
        this.container = container;

        this.container.getBackground();
        // A clickable content view consumes its own taps, so only taps on the surrounding
        // container reach onClick.
        this.contentView.setClickable(true);

        this.window = window;

        this.container.setOnClickListener(this);

        // When false, container taps are only tracked and do not close the popup.
        this.autoDismiss = autoDismiss;
    }
    
    @Override
    public void dismiss(Runnable action) {
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 29453, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing dismissAction first means this path runs no follow-up action after the views
        // are hidden.
        dismissAction = null;
        hideAll(true);
    }

    public final void hideAll(boolean dismiss) {
        if (PatchProxy.proxy(new Object[]{new Byte(dismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29451, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (container == null || contentView == null) {
            return;
        }

        // The handle is closed before the views are hidden, then dropped.
        if (window != null) {
            window.close();
        }

        window = null;

        container.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);

        container = null;
        contentView = null;

        PopupAnimationState.animating = false;
        
        // Runs last, after the flag reset, so the action sees the popup already closed and hidden.
        if (dismissAction != null) {
            dismissAction.run();
        }
    }
    
    
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29452, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

		// The click is reported to tracking before the optional dismissal.
		AutoTrackClick.INSTANCE.autoTrackOnClick(v );
        if (autoDismiss) {
            hideAll(true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
