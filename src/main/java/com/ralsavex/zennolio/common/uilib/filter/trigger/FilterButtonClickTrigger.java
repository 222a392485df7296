/*
 * Builds a tappable filter button made of one line of text on the default checked-button
 * background. The label is shortened with CommonUtils.truncate to a limit of 10 when the button is
 * built, and because no FilterListener callback is overridden, the text and look stay as built.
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
import com.ralsavex.zennolio.util.CommonUtils;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.filter.listener2.FilterListener;

public class FilterButtonClickTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in the constructor; nothing in this class restyles it later.
     */
    public TextView text;

    public FilterButtonClickTrigger(Context context, String text, int textSize) {
        super(context);
        // The parameter text hides the field of the same name, so the code below uses this.text to
        // reach the field.
        if (PatchProxy.proxy(new Object[]{text, textSize}, this, changeQuickRedirect, false, 13193,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;
        this.text = new HeroTextView(getContext());
        this.text.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, ServiceRegistry.numberConverter.toInt(24)));
        // Single-line mode together with the truncation keeps the button at the fixed height of
        // 24.
        this.text.setSingleLine(true);
        this.text.setText(CommonUtils.truncate(text, 10));
        this.text.setGravity(Gravity.CENTER);
        this.text.setPadding(
                ServiceRegistry.numberConverter.toInt(14),
                0,
                ServiceRegistry.numberConverter.toInt(14),
                0
        );
        this.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        this.text.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_second));
        // Uses the same default drawable as the arrow button, so when both sit side by side they
        // match.
        this.text.setBackgroundResource(R.drawable.bg_button_checked_default);
        addView(this.text);
    }
}
