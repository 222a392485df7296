/*
 * The single centred title TextView is built in code, not from a layout. Title taps go to
 * whichever listener is set at tap time, and do nothing while none is set.
 */
package com.ralsavex.zzkit.entry.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Title bar of the debug-tool home panel: only the title, and a tap on it goes to
 * {@link #titleBarListener}.
 */
public class HomeTitleBar extends FrameLayout {

    public interface OnTitleBarClickListener {
        void onTitleClick();
    }

    @Nullable
    public OnTitleBarClickListener titleBarListener;

    public final TextView titleView;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the current display, for example 36 px at a density of 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        // The title spans the bar's full width, so the text is centred by the TextView's own
        // gravity.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onTitleClick();
            }
        });
    }

    /**
     * Same as assigning titleBarListener directly; null turns taps off.
     */
    public void setListener(@Nullable OnTitleBarClickListener listener) {
        titleBarListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
