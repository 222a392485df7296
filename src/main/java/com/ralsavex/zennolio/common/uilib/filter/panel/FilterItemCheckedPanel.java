/*
 * A toggle-style panel with no dropdown of its own. It is marked as a click type, show2 and hide
 * do nothing, and taps reach onItemClick2, which debounces a PanelToggleFunction for 400 ms.
 * checkedValue is reported as active data only while checked is true.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zennolio.util.CommonUtils;

import app.filter.listener.PanelToggleFunction;

/**
 * check panel
 */
public class FilterItemCheckedPanel extends FilterPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean checked = false;
    public String checkedValue = "";
    public Runnable checkedChangeCallback;

    public FilterItemCheckedPanel(Context context) {
        super(context);
        setUseClick(true);
    }

    @Override
    public void setConfirmCallback(Runnable confirmCallback) {
        // The shared confirm hook is stored as the callback for check changes.
        this.checkedChangeCallback = confirmCallback;
    }

    @Override
    public void resetState() {
        // Clears only the flag; checkedValue keeps its value.
        checked = false;
    }

    /**
     * 不进行展示和隐藏
     */
    @Override
    public void show2(Object data) {
    }

    /**
     * 不进行展示和隐藏
     */
    @Override
    public void hide() {

    }

    @Override
    public void onItemClick2() {
        CommonUtils.debounce(new PanelToggleFunction(this), 400L, Boolean.TRUE);
    }

    @Override
    public String getFilterActiveData() {
        // Returns null when unchecked, so callers can tell an inactive toggle apart from an empty
        // value.
        return checked ? checkedValue : null;
    }

    @Override
    public Object getLastFilterActiveData() {
        // Returns checkedValue whether or not the panel is checked.
        return checkedValue;
    }

}
