/*
 * Confirms a dropdown box when its view is clicked by calling the box's confirm method. Click
 * tracking and paired enter and exit instrumentation calls wrap the call, and a PatchProxy
 * redirect can replace it.
 */
package filter.view.boxclick;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.box.FilterDropdownBox;

public final class FilterBoxClickListener implements View.OnClickListener {
    public final FilterDropdownBox box;

    public FilterBoxClickListener(FilterDropdownBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        FilterDropdownBox box = this.box;
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, box, FilterDropdownBox.changeQuickRedirect, false, 12750, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // Unlike the cancel and reset listeners, this calls confirm directly and does not pass
            // an action string through eventListener.
            box.confirm();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
