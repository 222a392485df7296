/*
 * RelativeLayout subclass whose onDraw and drawChild first offer the call to PatchProxy and
 * otherwise defer unchanged to RelativeLayout, so layout and drawing match the base class.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ZZRelativeLayout extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZRelativeLayout(Context context) {
        super(context);
    }

    public ZZRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ZZRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // A supported redirect result skips super.onDraw entirely, so the layout's own content is
        // not drawn for that call.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29170, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

    }



    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{canvas, child, new Long(drawingTime)}, this, changeQuickRedirect, false, 29171, new Class[]{Canvas.class, View.class, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Returns the superclass's result for this child; a redirect that reports isSupported
        // supplies the boolean instead, and the child is then not drawn by this method.
        return super.drawChild(canvas, child, drawingTime);
    }
}
