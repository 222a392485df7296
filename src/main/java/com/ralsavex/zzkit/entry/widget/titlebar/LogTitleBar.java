/*
 * Lays out a horizontal row in code: the title takes all remaining width and the close button
 * wraps its text at the right end. Both views share one text style from text(). Each forwards taps
 * to the listener current at tap time and does nothing while it is null.
 */
package com.ralsavex.zzkit.entry.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Title bar of the debug-tool log windows: the title on the left (a tap reports a left click) and
 * a close button on the right (a tap reports a right click), both to {@link #titleBarListener}.
 */
public class LogTitleBar extends LinearLayout {

    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    @Nullable
    public OnTitleBarClickListener titleBarListener;

    public final TextView titleView;
    public final TextView closeView;

    public LogTitleBar(Context context) {
        this(context, null);
    }

    public LogTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp in pixels for this display, for example 30 px at density 3; used as padding on all
        // four sides of both texts.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        titleView = text(context, "", pad);
        // Width 0 with weight 1 makes the title take whatever space the close button leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeView = text(context, "关闭", pad);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onLeftClick();
            }
        });
        closeView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onRightClick();
            }
        });
    }

    public void setListener(@Nullable OnTitleBarClickListener listener) {
        titleBarListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Creates a styled but unattached TextView; the caller adds it with its own layout params.
     */
    private TextView text(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
