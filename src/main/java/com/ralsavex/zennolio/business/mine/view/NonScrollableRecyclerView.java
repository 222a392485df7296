/*
 * RecyclerView that ignores touch and fling, so gestures never scroll it. Scroll calls made from
 * code still go through the inherited methods, which are not overridden.
 */
package com.ralsavex.zennolio.business.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public class NonScrollableRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NonScrollableRecyclerView(Context context) {
        super(context);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 不拦截任何触摸事件
        return false;
    }

    /**
     * Not consuming ACTION_DOWN sends the gesture back to the parent, which can then scroll or
     * handle the tap itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 不处理任何触摸事件
        return false;
    }

    /**
     * Returns without calling super, so no fling starts even when this is called directly.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // 不处理任何滑动事件
        return false;
    }
}
