/*
 * Extends the androidx ViewPager so that exceptions thrown inside its touch interception and its
 * measuring are caught instead of reaching the caller. Each override first asks PatchProxy whether
 * the call is redirected. Only when it is not does the method run the ViewPager behavior.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.Logger2;

/**
 * 解决ViewPager可能引起的crash
 */
public class HackyViewPager extends ViewPager {
	public static ChangeQuickRedirect changeQuickRedirect;

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When PatchProxy reports the call as supported, its boxed result is returned instead of
		// running the body below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28973, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// Returning false means the pager does not intercept, so the event goes on to the
			// child view.
			return false;
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 28974, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 28975, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			// If measuring throws, the exception is logged with the adapter's class and the
			// context's class name instead of crashing. A missing adapter is logged as an empty
			// string.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Exception e) {
			Logger2.logFormat(30, "hackview error %s", "adapter=" + (getAdapter() == null ? "" : getAdapter().getClass().toString()) +
					"activity=" + (getContext().getClass().getName())
			);
		}
	}
}
