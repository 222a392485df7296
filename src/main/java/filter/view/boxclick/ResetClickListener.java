/*
 * Sends the action string "reset" to a dropdown box's event listener when its view is clicked.
 * Click tracking and paired enter and exit instrumentation calls wrap the action, and a PatchProxy
 * redirect can replace it.
 */
package filter.view.boxclick;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.box.FilterDropdownBox;

public final class ResetClickListener implements View.OnClickListener {
    public final FilterDropdownBox box;

    public ResetClickListener(FilterDropdownBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        FilterDropdownBox box = this.box;
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, box, FilterDropdownBox.changeQuickRedirect, false, 12751, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // eventListener is used without a null check, so it must be set before this view can
            // be clicked.
            box.eventListener.onAction("reset");
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
