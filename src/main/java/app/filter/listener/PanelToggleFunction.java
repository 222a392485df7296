/*
 * Flips the checked flag of a checked panel and then runs the panel's change callback, returning
 * Unit so it can serve as a Kotlin no-argument function.
 */
package app.filter.listener;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemCheckedPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelToggleFunction implements Function0<Unit> {
    public final FilterItemCheckedPanel panel;

    public PanelToggleFunction(FilterItemCheckedPanel panel) {
        this.panel = panel;
    }

    @Override
    public final Unit invoke() {
        FilterItemCheckedPanel panel = this.panel;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], panel, FilterItemCheckedPanel.changeQuickRedirect, false, 12804, new Class[0], Unit.class);
        Unit unit;
        // A patch that handles the call supplies the result, and neither the flag nor the callback
        // is touched.
        if (result.isSupported) {
            unit = (Unit) result.result;
        } else {
            // 切换选中状态并通知
            panel.checked ^= true;
            if (!PatchProxy.proxy(new Object[0], panel, FilterItemCheckedPanel.changeQuickRedirect, false, 12802, new Class[0], Void.TYPE).isSupported) {
                Runnable callback = panel.checkedChangeCallback;
                // The callback may be unset; a null one is skipped, and the flag has still
                // changed.
                if (callback != null) {
                    callback.run();
                }
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
