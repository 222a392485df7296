/*
 * Builds a filter button made of a text label followed by a small arrow image, both inside an
 * inner horizontal container that carries the background. onSelectionChange sets the label and
 * then hands the checked flag to onVisibilityChange, which switches text colour, weight, container
 * background and arrow drawable between an active look and a default look. The constructor ends
 * with onSelectionChange(false, title), so each new instance starts in the default look with its
 * title shown. Both callbacks read the text, container and arrow fields, so these must be built
 * before either callback runs.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.filter.listener2.FilterListener;

/**
 * 带箭头的文本按钮
 */
public class FilterButtonArrowTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner row that takes the background drawable, so the outer layout itself stays without a
     * background.
     */
    public LinearLayout container;

    public TextView text;

    /**
     * Starts without an image; the first onVisibilityChange call gives it its drawable.
     */
    public ImageView arrow;

    public FilterButtonArrowTrigger(Context context, String title, int textSize) {
        super(context);
        // When the proxy takes over, the fields stay null and any later callback on this instance
        // would fail when it reads them.
        if (PatchProxy.proxy(new Object[]{title, textSize}, this, changeQuickRedirect, false, 13184,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;

        container = new LinearLayout(getContext());
        container.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, ServiceRegistry.numberConverter.toInt(24)));
        container.setGravity(Gravity.CENTER_VERTICAL);
        // Only horizontal padding of 14 on each side is applied; the fixed height of 24 with
        // CENTER_VERTICAL gravity keeps the text and arrow centred vertically.
        container.setPadding(ServiceRegistry.numberConverter.toInt(14), 0, ServiceRegistry.numberConverter.toInt(14), 0);

        text = new HeroTextView(getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The size is given in DIP units, so a value of 14 gives the same apparent size across
        // screen densities.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        arrow = new ImageView(getContext());
        // Square 8 by 8 box for the arrow. The left margin of 4 keeps it apart from the text,
        // because the arrow is added after the text in the row.
        LayoutParams lp = new LayoutParams(ServiceRegistry.numberConverter.toInt(8), ServiceRegistry.numberConverter.toInt(8));
        lp.leftMargin = ServiceRegistry.numberConverter.toInt(4);
        arrow.setLayoutParams(lp);
        container.addView(text);
        container.addView(arrow);

        addView(container);

        // Must come after the views are built and added, because it writes to text, container and
        // arrow.
        onSelectionChange(false, title);
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                13186, new Class[]{boolean.class}, Void.TYPE).isSupported) return;

        // True gives white bold text, the active background and the white arrow; false restores
        // second-level text colour, normal weight and the default drawables.
        if (isVisible) {
            text.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.white));
            text.setTypeface(null, Typeface.BOLD);
            container.setBackgroundResource(R.drawable.bg_button_checked_active);
            arrow.setImageResource(R.drawable.arrow_triangle_white_small);
        } else {
            text.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_second));
            text.setTypeface(null, Typeface.NORMAL);
            container.setBackgroundResource(R.drawable.bg_button_checked_default);
            arrow.setImageResource(R.drawable.arrow_triangle_small);
        }
    }

    @Override
    public void onSelectionChange(boolean isChecked, String title) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), title}, this, changeQuickRedirect,
                false, 13185, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) return;

        // The label is replaced on every call, even when only the checked state changes, so
        // callers must pass the title they want shown.
        text.setText(title);
        onVisibilityChange(isChecked);
    }
}
