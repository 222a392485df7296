/*
 * A text view whose whole drawing is turned 45 degrees about its centre.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RotateTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14431, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The canvas is rotated before super.onDraw paints, so everything the text view draws
        // turns with it. The pivot uses integer halves: a 101 by 40 view turns about (50, 20). The
        // measured size stays that of the unrotated content.
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
