/*
 * Click handler for one filter item widget: unless a patch claims the click, it reports the view
 * to auto-track click tracking and calls handleClick(true) on the widget.
 */
package app.filter.event;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.widget.FilterItemWidget;

public final class WidgetClickListener implements View.OnClickListener {
    public final FilterItemWidget widget;

    public WidgetClickListener(FilterItemWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // onClickEventExit is called on both branches, so every onClickEventEnter at the start is
        // paired with an exit whether or not a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, widget, FilterItemWidget.changeQuickRedirect, false, 13408,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            widget.handleClick(true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
