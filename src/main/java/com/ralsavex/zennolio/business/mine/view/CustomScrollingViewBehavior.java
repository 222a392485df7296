/*
 * Scrolling behavior for a view placed under an AppBarLayout in a CoordinatorLayout. When the app
 * bar changes, the parent behavior repositions the view, and its changed flag is passed back
 * unchanged.
 */
package com.ralsavex.zennolio.business.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No-argument form for creating the behavior in code. CoordinatorLayout uses the two-argument
     * form when the behavior is named in a layout.
     */
    public CustomScrollingViewBehavior() {
    }

    public CustomScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // When PatchProxy reports this call as supported, the patch's boolean is returned and the
        // normal path below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, 7926, new Class[]{CoordinatorLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean isChanged = super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayout) {
            ((AppBarLayout) dependency).getTotalScrollRange();
        }
        return isChanged;
    }
}
