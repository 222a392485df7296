/*
 * Applies one filter item widget's current selection to its filter bar when run. It reads the
 * item's key, type, mutex tag, group flag, and its current and previous active data. When there is
 * new data and a mutex tag, it clears every other widget on the bar that shares that tag. It then
 * stores a FilterValue under the item's query key in the bar's filterValues map, merging group
 * values as a "|"-separated list. Finally it refreshes the widget's own state and runs the bar's
 * pendingAction, if one is set.
 */
package app.filter.apply;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.uilib.filter.widget.FilterItemWidget;

import app.analytics.AppUtils;
import app.base.util.ServiceRegistry;
import app.filter.anim.FilterKeyBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

public final class FilterApplyTask implements Runnable {
    public final FilterBarView barView;
    public final FilterItemWidget itemWidget;

    public FilterApplyTask(FilterBarView barView, FilterItemWidget itemWidget) {
        this.barView = barView;
        this.itemWidget = itemWidget;
    }

    @Override
    public final void run() {
        // Two separate patch checks guard the bar; if either one is claimed by a patch, none of
        // the steps below run.
        if (!PatchProxy.proxy(new Object[]{itemWidget}, barView, FilterBarView.changeQuickRedirect, false, 13273,
                new Class[]{FilterItemWidget.class}, void.class).isSupported && !PatchProxy.proxy(new Object[]{itemWidget}, barView,
                FilterBarView.changeQuickRedirect, false, 13264, new Class[]{FilterItemWidget.class}, void.class).isSupported) {
            FilterDataVo.FilterItem filterItem = itemWidget.getFilterItem();
            // This combined key lets the mutex loop recognise the item itself, so the item is not
            // cleared along with the others.
            String itemKey = FilterKeyBuilder.buildKey(filterItem);
            String queryKey = filterItem.queryKey;
            String type = filterItem.type;
            String mutexTag = filterItem.mutexTag;
            boolean isGroup = filterItem.isGroup;
            Object filterActiveData = itemWidget.getFilterActiveData();
            Object lastFilterActiveData = itemWidget.getLaseFilterActiveData();
            boolean useMultiple = itemWidget.getUseMultiple();
            // 清除同一互斥组内其他筛选项的选中状态
            if (filterActiveData != null && !ServiceRegistry.stringUtils.isEmpty(mutexTag) && !PatchProxy.proxy(new Object[]{mutexTag, itemKey},
                    barView, FilterBarView.changeQuickRedirect, false, 13267, new Class[]{String.class, String.class},
                    void.class).isSupported) {
                for (FilterItemWidget widget : barView.filterWidgets) {
                    String widgetMutexTag = widget.getFilterItem().mutexTag;
                    String widgetKey = FilterKeyBuilder.buildKey(widget.getFilterItem());
                    // Widgets whose combined key equals this item's key are skipped. Others
                    // sharing the tag lose their cached value under their own query key and
                    // redraw; for example, if A and B are both tagged "price", selecting A clears
                    // B.
                    if (!ServiceRegistry.stringUtils.isEqual(widgetKey, itemKey) && ServiceRegistry.stringUtils.isEqual(widgetMutexTag, mutexTag) && !PatchProxy.proxy(new Object[0], widget,
                            FilterItemWidget.changeQuickRedirect, false, 13402, new Class[0], void.class).isSupported) {
                        widget.filterCache.remove(widget.filterItem.queryKey);
                        widget.updateItemState();
                        FilterPanel panel = widget.filterPanel;
                        if (panel == null) {
                            // A cleared widget without a panel just skips the panel reset.
                            continue;
                        }
                        panel.resetState();
                    }
                }
            }
            barView.lastQueryKey = queryKey;
            FilterBarView.FilterValue param = new FilterBarView.FilterValue(queryKey, type, filterActiveData, useMultiple, isGroup);
            // The first value for a query key is inserted as it is; later values either merge with
            // or replace the stored one.
            FilterBarView.FilterValue oldParam = barView.filterValues.get(queryKey);
            if (oldParam == null) {
                barView.filterValues.put(queryKey, param);
            } else if (isGroup) {
                // 分组筛选项的值以 "|" 拼接
                Object oldValue = oldParam.value;
                if (oldValue instanceof String) {
                    String oldText = oldValue.toString();
                    // Compared by content, so any empty string counts as empty here; the new
                    // value is appended: old "a|b" plus "c" gives "a|b|c".
                    if (filterActiveData != null && !"".equals(filterActiveData)) {
                        // An empty old value takes the new value alone, giving "c" rather than
                        // "|c".
                        param.value = oldText.isEmpty() ? param.value : AppUtils.builderOf(oldText, "|").append(param.value).toString();
                        barView.filterValues.replace(queryKey, param);
                    } else {
                        // The pattern is escaped because split takes a regex. With old value
                        // "a|b|c" and last value "b", the list becomes [a, c].
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(oldText.split("\\|")));
                        if (list.contains(lastFilterActiveData.toString())) {
                            // Only the first match is removed, so "a|b|b" minus "b" leaves "a|b";
                            // removing the only value leaves an empty list and an empty string.
                            list.remove(lastFilterActiveData.toString());
                        }
                        // With a single element, join returns that element unchanged, so the
                        // result is the stream's own "|" join.
                        param.value = StringJoinUtil.join("|",
                                new CharSequence[]{list.stream().map(Object::toString)
                                .collect(Collectors.joining("|"))});
                        barView.filterValues.replace(queryKey, param);
                    }
                } else {
                    // An old group value that is not a String is replaced outright, not merged.
                    barView.filterValues.replace(queryKey, param);
                }
            } else {
                barView.filterValues.replace(queryKey, param);
            }
            // Runs after the map update, so the widget's redraw reflects the stored value.
            itemWidget.updateItemState();
            Runnable callback = barView.pendingAction;
            if (callback != null) {
                // lastQueryKey is set again right before the callback, so the callback reads this
                // item's key.
                barView.lastQueryKey = queryKey;
                callback.run();
            }
        }
    }
}
