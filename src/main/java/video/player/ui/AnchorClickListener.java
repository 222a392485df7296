/*
 * Forwards a click to the holder's anchor view, so tapping the small-screen button acts as if the
 * anchor had been tapped. The holder's constructor registers this listener on that button.
 * Instrumentation enter and exit calls bracket every path, and a patch that supports the click
 * replaces the body.
 */
package video.player.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

@NBSInstrumented
public class AnchorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VideoPlayerHolder holder;

    public AnchorClickListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 471, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // The anchor may be null; in that case the click is only tracked.
        if (holder.anchorView != null) {
            holder.anchorView.performClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
