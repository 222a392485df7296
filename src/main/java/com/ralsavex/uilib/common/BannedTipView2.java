/*
 * Builds a horizontal notice bar from three text views in a row: a padded label on a background
 * drawable, a message that takes the remaining width, and an action text at the end. The
 * constructor only creates and styles the children; callers fill in text and any drawables through
 * the public fields. If PatchProxy reports that a replacement handles construction, the layout
 * keeps its defaults and the three fields stay null.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.util.NumberConverter;
import app.base.common.util.core.ResourceProviderImpl;
import app.base.util.ServiceRegistry;
import app.res.strings.ColorResources;
import app.base.ui.res.DrawableResources;

public class BannedTipView2 extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left to right in the row: label, message, action. They are public so callers can set text,
     * listeners and drawables directly.
     */
    public TextView tipTextView,operationTextView,actionTextView;

    public BannedTipView2(@NonNull Context context) {
        this(context, null);
    }

    public BannedTipView2(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannedTipView2(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 样式
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28885, new Class[0], Void.TYPE).isSupported) {
            setOrientation(LinearLayout.HORIZONTAL);
            ResourceProviderImpl resourceProvider = ServiceRegistry.resourceProvider;
            setBackgroundColor(resourceProvider.getAttrColor(ColorResources.colorViewBgBanned));
            NumberConverter numberConverter = ServiceRegistry.numberConverter;
            // Converted values are applied as pixels, both for the padding here and for the
            // COMPLEX_UNIT_PX text sizes below.
            final int verticalMargin = numberConverter.toInt(13.0f);
            final int horizontalMargin = numberConverter.toInt(16.0f);
            setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

            tipTextView = new TextView(getContext());
            tipTextView.setBackgroundResource(DrawableResources.bg_label_banned_tip_view);
            tipTextView.setIncludeFontPadding(false);
            tipTextView.setTextColor(resourceProvider.getAttrColor(ColorResources.colorTextBanned2));
            tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,numberConverter.toInt(14.0f));
            tipTextView.setPadding(numberConverter.toInt(5.0f),0,numberConverter.toInt(5.0f),0);
            LinearLayout.LayoutParams tipTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tipTextParams.rightMargin = numberConverter.toInt(6.0f);
            // Centers the label within the row's height, so a message that wraps to several lines
            // does not pull it to the top.
            tipTextParams.gravity = Gravity.CENTER;
            addView(tipTextView,tipTextParams);

            operationTextView = new TextView(getContext());
            operationTextView.setIncludeFontPadding(false);
            operationTextView.setTextColor(resourceProvider.getAttrColor(ColorResources.colorTextBanned));
            operationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,numberConverter.toInt(14.0f));
            // Adds 6 converted units between lines with a multiplier of 1, which only matters once
            // the message wraps.
            operationTextView.setLineSpacing(numberConverter.toInt(6.0f), 1.0f);
            LinearLayout.LayoutParams operationTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // With weight 1 the message takes the width the label and the action leave over.
            operationTextParams.weight = 1.0f;
            addView(operationTextView,operationTextParams);

            actionTextView = new TextView(getContext());
            actionTextView.setIncludeFontPadding(false);
            actionTextView.setTextColor(resourceProvider.getAttrColor(ColorResources.colorTextBanned2));
            actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,numberConverter.toInt(14.0f));
            // This gap only shows once a caller sets a compound drawable on the action text.
            actionTextView.setCompoundDrawablePadding(numberConverter.toInt(6.0f));
            actionTextView.setGravity(Gravity.CENTER_VERTICAL);
            // MATCH_PARENT height with CENTER_VERTICAL gravity keeps the action text centered next
            // to a taller, wrapped message.
            LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            iconViewParams.leftMargin = numberConverter.toInt(12.0f);
            addView(actionTextView,iconViewParams);
        }
    }
}
