/*
 * Handles an EnableModuleIdVo result for one filter item widget and ignores results whose module
 * id differs from the item's. It decides whether the search-back data changed since the last
 * accepted result and, if so, tells the widget's filter listener. It sends new data to the filter
 * panel and, for auto-click results, either signals busy or calls handleClick(false). The latest
 * result and search-back are stored last, so the next call compares against them.
 */
package app.filter.event;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.uilib.filter.vo.EnableModuleIdVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo;
import com.ralsavex.zennolio.common.uilib.filter.widget.FilterItemWidget;

import app.filter.listener2.FilterListener;

import java.util.Objects;

public final class WidgetResultHandler implements r.j.b {
    public final FilterItemWidget widget;

    public WidgetResultHandler(FilterItemWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void call(Object resultVal) {
        // resultVal must be an EnableModuleIdVo, since it is cast without a check.
        EnableModuleIdVo vo = (EnableModuleIdVo) resultVal;
        if (!PatchProxy.proxy(new Object[]{vo}, widget, FilterItemWidget.changeQuickRedirect, false, 13407,
                new Class[]{EnableModuleIdVo.class}, void.class).isSupported
                && Objects.equals(vo.getModuleId(), widget.filterItem.moduleId)) {
            PanGuSearchBackVo searchBack = vo.getObj();
            Object lastSearchBack = widget.lastSearchBack;
            // 判断筛选数据是否发生变化
            PatchProxyResult result = PatchProxy.proxy(new Object[]{lastSearchBack, searchBack}, widget,
                    FilterItemWidget.changeQuickRedirect, false, 13387, new Class[]{Object.class, Object.class}, boolean.class);
            boolean changed;
            if (result.isSupported) {
                changed = (Boolean) result.result;
            } else if (lastSearchBack == null && searchBack == null) {
                changed = false;
            } else if (lastSearchBack != null && searchBack != null) {
                if (widget.isCategoryFilter()) {
                    if (!(lastSearchBack instanceof PanGuSearchBackVo)) {
                        changed = true;
                    } else {
                        changed = !((PanGuSearchBackVo) lastSearchBack).equalsCate(searchBack);
                    }
                } else {
                    changed = !Objects.equals(lastSearchBack, searchBack);
                }
            } else {
                changed = true;
            }
            if (changed) {
                ((FilterListener) widget.filterListener).onModuleEnabled(vo);
            }
            // An auto-click result with new data updates the panel and signals busy; one with
            // unchanged data calls handleClick(false). A result without auto-click only updates
            // the panel when the data changed.
            if (vo.getAutoClick()) {
                if (changed) {
                    widget.filterPanel.updateSearchBack(searchBack);
                    widget.busyListener.notifyBusy(true);
                } else {
                    widget.handleClick(false);
                }
            } else if (changed) {
                widget.filterPanel.updateSearchBack(searchBack);
            }
            // Stored after the comparison above; storing first would make each result compare
            // against itself.
            widget.lastEnableVo = vo;
            widget.lastSearchBack = searchBack;
        }
    }
}
