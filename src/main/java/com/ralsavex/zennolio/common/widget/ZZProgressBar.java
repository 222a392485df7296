/*
 * Exposes the uilib ZZProgressBar in this package; each of its three constructors hands its
 * arguments unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZProgressBar extends com.ralsavex.uilib.common.ZZProgressBar {
    public ZZProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZZProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZProgressBar(Context context) {
        super(context);
    }
}
