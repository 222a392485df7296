/*
 * Exposes the uilib ZZButton in this package through three constructors that forward their
 * arguments unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZButton extends com.ralsavex.uilib.common.ZZButton {
    public ZZButton(Context context) {
        super(context);
    }

    public ZZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
