/*
 * Sizes fall back from laid-out size to measured size to a fresh measure; the get-prefixed methods
 * are aliases.
 */
package app.welsatix.activity;

import android.view.View;

/**
 * @description view 尺寸工具类；尚未布局的 view 取测量值（尚未测量的先按内容测量），null 为 0
 */
public final class ViewMetrics {

    public static int width(View view) {
        if (view == null) {
            return 0;
        }
        // A laid-out width of 0 also falls back, so a view laid out at zero width reports its
        // measured width.
        return view.getWidth() > 0 ? view.getWidth() : measured(view).getMeasuredWidth();
    }

    public static int height(View view) {
        if (view == null) {
            return 0;
        }
        return view.getHeight() > 0 ? view.getHeight() : measured(view).getMeasuredHeight();
    }

    /** A view not measured yet is measured at the size its content asks for. */
    private static View measured(View view) {
        // Only a view with both measured sizes 0 is measured again, with UNSPECIFIED specs so it
        // takes its content size; a view measured at 0 by 50 keeps those values.
        if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
        }
        return view;
    }

    public static int getViewWidth(View view) {
        return width(view);
    }

    public static int getViewHeight(View view) {
        return height(view);
    }
}
