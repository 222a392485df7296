/*
 * Builds a filter button that is a single text view carrying its own border background.
 * onSelectionChange sets the text and then forwards the checked flag to onVisibilityChange, which
 * switches both the text colour and the border drawable between an active state and a default
 * state. The constructor applies the unchecked state before it adds the view, so the button is
 * never shown without a background.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.filter.listener2.FilterListener;

public class FilterButtonBorderTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the height, padding, background and label at once; there is no inner container here.
     */
    public TextView text;

    public FilterButtonBorderTrigger(Context context, String title, int textSize) {
        super(context);
        // A handled proxy call leaves text null, so any later callback on this instance would
        // fail.
        if (PatchProxy.proxy(new Object[]{title, textSize}, this, changeQuickRedirect, false, 13187,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;
        text = new HeroTextView(getContext());

        text.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, ServiceRegistry.numberConverter.toInt(24)));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Fixed height of 24 plus CENTER gravity keeps the label centred inside the border
        // drawable.
        text.setGravity(Gravity.CENTER);
        text.setPadding(
                ServiceRegistry.numberConverter.toInt(14),
                0,
                ServiceRegistry.numberConverter.toInt(14),
                0
        );
        // Runs before addView; styling a view that is not yet attached works the same way, and it
        // puts the default border in place from the start.
        onSelectionChange(false, title);
        addView(text);
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                13189, new Class[]{boolean.class}, Void.TYPE).isSupported) return;

        // Unlike the arrow button, the active state only changes colour and border and keeps the
        // weight as it is.
        if (isVisible) {
            text.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_first));
            text.setBackgroundResource(R.drawable.bg_button_border_active);
        } else {
            text.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_second));
            text.setBackgroundResource(R.drawable.bg_button_border_default);
        }
    }

    @Override
    public void onSelectionChange(boolean isChecked, String title) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), title}, this, changeQuickRedirect,
                false, 13188, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) return;

        // The title is reapplied on each call, so passing null or an empty string clears the
        // label.
        text.setText(title);
        onVisibilityChange(isChecked);
    }
}
