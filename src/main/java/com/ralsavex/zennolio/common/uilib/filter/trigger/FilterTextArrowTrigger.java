/*
 * Builds a filter tab from an inflated layout made of a title and a number badge.
 * onSelectionChange sets the title and forwards the checked flag to onVisibilityChange, which
 * makes the title bold with first-level colour or normal with second-level colour. onIndexChange
 * shows a formatted count in the badge, or hides it when the count is not positive.
 * onModuleEnabled restyles the title by the module's size, clears the badge when the module
 * differs from the one stored before, and then stores the new module. The constructor calls
 * onSelectionChange(false, text), so each tab starts unselected.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.vo.EnableModuleIdVo;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.filter.listener2.FilterListener;
import app.util2.CountFormatter;

/**
 * 带箭头的文本按钮
 */
public class FilterTextArrowTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView title;

    public TextView badge;

    /**
     * The last module passed to onModuleEnabled; it stays null until the first call.
     */
    public EnableModuleIdVo enableModule;

    public FilterTextArrowTrigger(Context context, String text, int textSize) {
        super(context);
        if (PatchProxy.proxy(new Object[]{text, textSize}, this, changeQuickRedirect, false, 13199,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_filter_controller_text_arrow, this, true);

        title = view.findViewById(R.id.tv_title);
        // Its visibility is not set here, so until onIndexChange runs it shows whatever the layout
        // defines.
        badge = view.findViewById(R.id.num_badge);

        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        onSelectionChange(false, text);

    }

    @Override
    public void onIndexChange(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 13203, new Class[]{int.class}, Void.TYPE
        ).isSupported) return;

        // Zero or a negative value hides the badge; for example 3 shows the text formatCount gives
        // for 3 with the arguments 99 and 1.
        if (index > 0) {
            badge.setText(CountFormatter.INSTANCE.formatCount(index, 99, 1));
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(GONE);
        }
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                13201, new Class[]{boolean.class}, Void.TYPE).isSupported) return;

        // Changes only colour and weight; the text is set in onSelectionChange.
        if (isVisible) {
            title.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_first));
            title.setTypeface(null, Typeface.BOLD);
        } else {
            title.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_second));
            title.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void onModuleEnabled(EnableModuleIdVo moduleId) {

        if (PatchProxy.proxy(new Object[]{moduleId}, this, changeQuickRedirect, false, 13202, new Class[]{EnableModuleIdVo.class}, Void.TYPE
        ).isSupported) return;
        // Clears the badge only when the module changes, not on the first call, when nothing is
        // stored yet; a call with an equal module leaves the count alone.
        if (enableModule != null && !enableModule.equals(moduleId)) {
            badge.setText("");
            badge.setVisibility(GONE);
        }

        // moduleId must not be null, because getSize is called on it. Both branches set normal
        // weight, which undoes any bold from onVisibilityChange, and a size of 0 gives the grey
        // RGB_999999 colour.
        if (moduleId.getSize() > 0) {
            title.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.text_level_second));
            title.setTypeface(null, Typeface.NORMAL);
        } else {
            title.setTextColor(((ContextResources) ServiceRegistry.contextResources).getColor2(R.color.RGB_999999));
            title.setTypeface(null, Typeface.NORMAL);
        }

        // Stored after the comparison, so the next call checks against this module.
        enableModule = moduleId;

    }

    @Override
    public void onSelectionChange(boolean isChecked, String title) {
        if (PatchProxy.proxy(
                new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), title}, this, changeQuickRedirect, false, 13200, new Class[]{boolean.class, String.class}, Void.TYPE
        ).isSupported) return;

        // The parameter title hides the field, so this.title is used to reach the TextView.
        this.title.setText(title);
        onVisibilityChange(isChecked);
    }
}
