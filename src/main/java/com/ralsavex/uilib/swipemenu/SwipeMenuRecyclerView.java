package com.ralsavex.uilib.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.common.BaseRecyclerView;

/**
 * List whose rows may hold a swipe menu (a row view that opens sideways). A touch on another row
 * closes the menu that is open.
 */
public class SwipeMenuRecyclerView extends BaseRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The row whose menu was opened last, told by the row itself. */
    public View openMenuRow;

    public SwipeMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openMenuRow != null) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            if (touched != openMenuRow && openMenuRow instanceof ViewGroup) {
                openMenuRow.scrollTo(0, 0);
                openMenuRow = null;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
