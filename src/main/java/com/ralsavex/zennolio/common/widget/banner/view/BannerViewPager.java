/*
 * ViewPager with a switch for user swiping. While scrollable is false, touch handling and
 * interception both return false, so the pager neither drags nor takes gestures from other views.
 * Otherwise ViewPager's own handling runs, unless the pager is on item 0 with no child pages.
 */
package com.ralsavex.zennolio.common.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BannerViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True by default; setScrollable can change it at any time, and the change applies from the
     * next touch event.
     */
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the Robust PatchProxy reports the call as supported, its result is returned in
        // place of the body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14520, new Class[]{MotionEvent.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (scrollable) {
            // An empty pager has nothing to drag, so the event is left unconsumed.
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14521, new Class[]{MotionEvent.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (scrollable) {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
