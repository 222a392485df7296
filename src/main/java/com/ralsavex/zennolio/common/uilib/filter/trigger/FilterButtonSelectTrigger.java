/*
 * Builds a radio-style filter row from an inflated layout made of a label and a check icon.
 * onSelectionChange sets the label and forwards the checked flag to onVisibilityChange, which
 * swaps the icon between its checked and unchecked drawables. The constructor calls
 * onSelectionChange(false, title), so each row starts unchecked.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;

import app.filter.listener2.FilterListener;

/**
 * 单选模式的triggle
 */
public class FilterButtonSelectTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found by id in the inflated layout; it is null if that layout lacks the id
     * filter_radio_button.
     */
    public TextView text;

    public ImageView icon;

    public FilterButtonSelectTrigger(Context context, String title) {
        super(context);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 13194, new Class[]{String.class},
                Void.TYPE).isSupported) return;
        // With attachToRoot set to true, inflate adds the layout under this view and returns this,
        // so the two findViewById calls below search this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_filter_controller_text_select, this, true);
        this.text = view.findViewById(R.id.filter_radio_button);
        this.icon = view.findViewById(R.id.filter_radio_button_img);
        onSelectionChange(false, title);
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                13196, new Class[]{boolean.class}, Void.TYPE).isSupported) return;

        // Only the icon reflects the state; the label's style does not change.
        if (isVisible) {
            icon.setImageResource(R.drawable.ic_shipping_checked);
        } else {
            icon.setImageResource(R.drawable.ic_shipping_uncheck);
        }
    }

    @Override
    public void onSelectionChange(boolean isChecked, String title) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), title}, this, changeQuickRedirect,
                false, 13195, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) return;

        // Assumes the constructor ran in full; if the proxy took over, text is still null.
        this.text.setText(title);
        onVisibilityChange(isChecked);
    }
}
