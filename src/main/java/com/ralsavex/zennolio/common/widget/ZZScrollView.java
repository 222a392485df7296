/*
 * A uilib ZZScrollView that reports the new vertical offset after each scroll change to one
 * optional listener.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZZScrollView extends com.ralsavex.uilib.common.ZZScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * callbacks.
     */
    public OnScrollListener onScrollListener;

    public interface OnScrollListener {
        /**
         * Receives only the new top offset in pixels; the horizontal position and the previous
         * offset are not passed on.
         */
        void onScrolled(int y);
    }

    public ZZScrollView(Context context) {
        super(context);
    }

    public ZZScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 14437, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Super runs first so the base handling finishes before the listener is told; scrolling
        // from 0 to 120 calls onScrolled(120).
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(t);
        }
    }
}
