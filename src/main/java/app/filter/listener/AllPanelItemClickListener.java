/*
 * Toggles one value under a filter key in an all-options panel when that value's item view is
 * clicked, then has the panel restyle the item's text. Each click opens with the enter
 * instrumentation call and then goes through PatchProxy checks. Each nested check can replace the
 * step it guards. Every path ends with the exit call, so enter and exit always stay paired.
 */
package app.filter.listener;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemAllPanel;

public final class AllPanelItemClickListener implements View.OnClickListener {
    public final FilterItemAllPanel panel;
    public final String key;
    public final String value;
    public final TextView textView;

    public AllPanelItemClickListener(FilterItemAllPanel panel, String key, String value, TextView textView) {
        this.panel = panel;
        this.key = key;
        this.value = value;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        FilterItemAllPanel filterItemAllPanel = panel;
        String key = this.key;
        String value = this.value;
        TextView textView = this.textView;
        NBSActionInstrumentation.onClickEventEnter(v);
        // When a patch takes over the whole click, only the exit call runs: nothing is tracked,
        // the selection does not change and the item is not restyled.
        if (PatchProxy.proxy(new Object[]{key, value, textView, v}, filterItemAllPanel, FilterItemAllPanel.changeQuickRedirect, false, 12777, new Class[]{String.class, String.class, TextView.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            FilterItemAllPanel.SelectionState selection = filterItemAllPanel.selection;
            // 已选中则移除，否则加入
            if (!PatchProxy.proxy(new Object[]{key, value}, selection, FilterItemAllPanel.SelectionState.changeQuickRedirect, false, 12781, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                // Membership decides the direction: a value already in the key's collection is
                // removed, otherwise it is added, so two clicks on the same item restore the
                // earlier state.
                if (selection.getOrCreateSelection(key).contains(value)) {
                    if (!PatchProxy.proxy(new Object[]{key, value}, selection, FilterItemAllPanel.SelectionState.changeQuickRedirect, false, 12780, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        selection.getOrCreateSelection(key).remove(value);
                    }
                } else if (!PatchProxy.proxy(new Object[]{key, value}, selection, FilterItemAllPanel.SelectionState.changeQuickRedirect, false, 12779, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    selection.getOrCreateSelection(key).add(value);
                }
            }
            // Runs even when a patch replaced the toggle step, so the style follows whatever the
            // selection holds at this point.
            filterItemAllPanel.updateItemStyle(key, value, textView);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
