package com.ralsavex.zzkit.entry.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Title bar of the debug-tool pages: a back button on the left (and an optional second left
 * button), the title in the middle and an optional text button on the right. Taps go to
 * {@link #titleBarListener}: the left buttons and the title report a left click, the right button a
 * right click.
 */
public class TitleBar extends FrameLayout {

    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onRightClick();
    }

    @Nullable
    public OnTitleBarClickListener titleBarListener;

    public final TextView leftView;
    public final TextView secondaryView;
    public final TextView titleView;
    public final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        leftView = button(context, "返回", Gravity.START | Gravity.CENTER_VERTICAL, pad);
        secondaryView = button(context, "关闭", Gravity.START | Gravity.CENTER_VERTICAL, pad);
        ((LayoutParams) secondaryView.getLayoutParams()).leftMargin = dp(56);
        secondaryView.setVisibility(GONE);
        titleView = button(context, "", Gravity.CENTER, pad);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        rightView = button(context, "", Gravity.END | Gravity.CENTER_VERTICAL, pad);
        rightView.setVisibility(GONE);
        leftView.setOnClickListener(v -> leftClick());
        secondaryView.setOnClickListener(v -> leftClick());
        titleView.setOnClickListener(v -> leftClick());
        rightView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onRightClick();
            }
        });
    }

    private void leftClick() {
        if (titleBarListener != null) {
            titleBarListener.onLeftClick();
        }
    }

    public void setListener(@Nullable OnTitleBarClickListener listener) {
        titleBarListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Shows the right button with this text; empty text hides it.
     */
    public void setRightText(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Shows the second left button with this text; empty text hides it.
     */
    public void setSecondaryText(CharSequence text) {
        secondaryView.setText(text);
        secondaryView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    private TextView button(Context context, String text, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
