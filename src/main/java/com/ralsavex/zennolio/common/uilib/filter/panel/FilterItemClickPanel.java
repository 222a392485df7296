/*
 * A button-like panel marked as a click type, with no-op show2 and hide. Each tap runs the confirm
 * callback when one is set. Its active data is the value field, which stays "" until assigned.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel;

import android.content.Context;

/**
 * click panel
 */
public class FilterItemClickPanel extends FilterPanel {
    public String value = "";
    public Runnable confirmCallback;

    public FilterItemClickPanel(Context context) {
        super(context);
        setUseClick(true);
    }

    @Override
    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void show2(Object data) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void onItemClick2() {
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }

    @Override
    public String getFilterActiveData() {
        return value;
    }
}
