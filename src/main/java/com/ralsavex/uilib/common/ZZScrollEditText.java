/*
 * ZZEditText for use inside a scrolling parent: while the field has focus it asks its ancestors
 * not to intercept touches so it can scroll its own text, and when unfocused it gives that control
 * back so the parent scrolls as usual.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ScrollView中EditText滑动问题组件处理
 *
 *  <pre>{@code
 *   <com.ralsavex.uilib.common.ZZScrollEditText
 *           android:layout_width="200dp"
 *           android:layout_height="200dp"/>
 * }</pre>
 *
 */
public class ZZScrollEditText extends ZZEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZScrollEditText(Context context) {
        super(context);
    }

    public ZZScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *  设置ScrollView中是否支持ZZScrollEditText滑动
     *  1 处理直接使用于EditText的TouchEvent事件方法问题
     *  2 处理ZZScrollEditText不唯一时的滑动处理问题，即只有到focus才解决冲突，否则保持ScrollView原生滑动方案
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 29172, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Checked on every event before dispatch; requestDisallowInterceptTouchEvent goes to the
        // parent, which passes it further up, so an enclosing ScrollView is reached even through
        // intermediate layouts.
        if (isFocused() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!isFocused() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(event);
    }
}
