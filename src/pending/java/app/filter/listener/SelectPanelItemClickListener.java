package app.filter.listener;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemSelectPanel;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class SelectPanelItemClickListener implements View.OnClickListener {
    public final FilterItemSelectPanel panel;
    public final String key;
    public final HeroTextView textView;

    public SelectPanelItemClickListener(FilterItemSelectPanel panel, String key, HeroTextView textView) {
        this.panel = panel;
        this.key = key;
        this.textView = textView;
    }

    /**
     * Applies a click on option key. In multi-select it toggles. In single-select it replaces the
     * selection, or clears it when deselecting is allowed. The style update always runs last.
     */
    @Override
    public final void onClick(View v) {
        FilterItemSelectPanel filterItemSelectPanel = panel;
        String key = this.key;
        HeroTextView textView = this.textView;
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{key, textView, v}, filterItemSelectPanel, FilterItemSelectPanel.changeQuickRedirect, false, 12884, new Class[]{String.class, HeroTextView.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            if (!PatchProxy.proxy(new Object[]{key}, filterItemSelectPanel, FilterItemSelectPanel.changeQuickRedirect, false, 12875, new Class[]{String.class}, Void.TYPE).isSupported) {
                if (filterItemSelectPanel.multiSelect) {
                    // 多选：已选中则移除，否则加入
                    FilterItemSelectPanel.OptionSelection selection = filterItemSelectPanel.selection;
                    if (!PatchProxy.proxy(new Object[]{key}, selection, FilterItemSelectPanel.OptionSelection.changeQuickRedirect, false, 12891, new Class[]{String.class}, Void.TYPE).isSupported) {
                        if (selection.containsValue(key)) {
                            if (!PatchProxy.proxy(new Object[]{key}, selection, FilterItemSelectPanel.OptionSelection.changeQuickRedirect, false, 12886, new Class[]{String.class}, Void.TYPE).isSupported) {
                                // removeIf drops every matching copy, so duplicates cannot leave
                                // the option stuck as selected.
                                selection.selectedValues.removeIf(new ValueEqualsPredicate(key));
                            }
                        } else {
                            selection.addValue(key);
                        }
                    }
                } else {
                    // 单选：不允许取消时，已选中项不再处理
                    if (!filterItemSelectPanel.requireSelection || !filterItemSelectPanel.selection.containsValue(key)) {
                        FilterItemSelectPanel.OptionSelection selection = filterItemSelectPanel.selection;
                        if (!PatchProxy.proxy(new Object[]{key}, selection, FilterItemSelectPanel.OptionSelection.changeQuickRedirect, false, 12892, new Class[]{String.class}, Void.TYPE).isSupported) {
                            if (selection.containsValue(key)) {
                                // Clicking the selected option when deselecting is allowed leaves
                                // nothing selected.
                                selection.clearValues();
                            } else {
                                // Clearing first keeps at most one value selected.
                                selection.clearValues();
                                selection.addValue(key);
                            }
                        }
                    }
                    // Runs on every single-select click, even when the selection is unchanged.
                    // selectListener must be non-null.
                    filterItemSelectPanel.selectListener.onSelected();
                }
                // Runs for both modes after the selection has been updated.
                filterItemSelectPanel.onSelectionChanged();
            }
            filterItemSelectPanel.updateOptionStyle(key, textView);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
