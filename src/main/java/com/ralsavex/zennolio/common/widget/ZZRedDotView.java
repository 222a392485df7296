/*
 * Exposes the uilib ZZRedDotView in this package through three constructors that forward unchanged
 * to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZRedDotView extends com.ralsavex.uilib.common.ZZRedDotView {
    public ZZRedDotView(Context context) {
        super(context);
    }

    public ZZRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZRedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
