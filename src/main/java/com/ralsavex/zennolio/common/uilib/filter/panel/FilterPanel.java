/*
 * Base class for filter dropdown panels: a LinearLayout holding the flags its subclasses share
 * (shown, click type, multiple, reverse disable) and an optional FilterPanelCallback. Subclasses
 * must supply the confirm callback, active data, show2 and hide. onItemClick2, onDataChanged,
 * resetState and onDetach default to doing nothing, and getLastFilterActiveData defaults to "".
 */
package com.ralsavex.zennolio.common.uilib.filter.panel;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.filter.listener.FilterPanelCallback;

/**
 * filter dropdown panel
 */
abstract public class FilterPanel extends LinearLayout {
    /**
     * A plain field read through getIsShown; it is separate from View's own isShown() method.
     */
    public boolean isShown = false;
    public boolean useClick = false; // 部分 panel 为点击类型, 即是将 box 和 panel 合并
    public boolean useMultiple = false;
    /**
     * Starts as true unless setReverseDisable changes it.
     */
    public boolean reverseDisable = true;
    /**
     * Null until setFilterPanelCallBack is called, so users must null-check it, as notifyCount
     * does.
     */
    public FilterPanelCallback filterCallback;

    public FilterPanel(Context context) {
        super(context);
    }

    public boolean getIsShown() {
        return isShown;
    }

    public void setFilterPanelCallBack(FilterPanelCallback callback) {
        this.filterCallback = callback;
    }

    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }

    public void setUseClick(boolean useClick) {
        this.useClick = useClick;
    }

    public void setUseMultiple(boolean useMultiple) {
        this.useMultiple = useMultiple;
    }

    public void setReverseDisable(boolean isDisable) {
        this.reverseDisable = isDisable;
    }

    abstract public void setConfirmCallback(Runnable confirmCallback);

    /**
     * @return 当前选中的值
     */
    abstract public Object getFilterActiveData();

    /**
     * 直接获取最后一次点击的 value
     */
    public Object getLastFilterActiveData() {
        // Panels that do not override this return an empty string, never null.
        return "";
    }

    abstract public void show2(Object data);

    abstract public void hide();

    /**
     * 点击类型的 panel 响应 click 事件
     */
    public void onItemClick2() {
    }

    public void onDataChanged(@Nullable Object data) {
    }

    public void resetState() {
    }


    public void onDetach() {
    }
}
