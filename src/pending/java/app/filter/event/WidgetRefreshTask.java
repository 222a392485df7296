/*
 * Runnable wrapper that runs the widget's refreshRunnable each time it is run, unless a patch
 * claims the call.
 */
package app.filter.event;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.common.uilib.filter.widget.FilterItemWidget;

public final class WidgetRefreshTask implements Runnable {
    public final FilterItemWidget widget;

    public WidgetRefreshTask(FilterItemWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], widget, FilterItemWidget.changeQuickRedirect, false, 13396, new Class[0],
                void.class).isSupported) {
            // The field is read when run, not when constructed, so the runnable held at that
            // moment is the one that runs.
            widget.refreshRunnable.run();
        }
    }
}
