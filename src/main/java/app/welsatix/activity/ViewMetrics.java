package app.welsatix.activity;

import android.view.View;

/**
 * @description view 尺寸工具类；尚未布局的 view 取测量值，null 为 0
 */
public final class ViewMetrics {

    public static int width(View view) {
        if (view == null) {
            return 0;
        }
        return view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
    }

    public static int height(View view) {
        if (view == null) {
            return 0;
        }
        return view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
    }

    public static int getViewWidth(View view) {
        return width(view);
    }

    public static int getViewHeight(View view) {
        return height(view);
    }
}
