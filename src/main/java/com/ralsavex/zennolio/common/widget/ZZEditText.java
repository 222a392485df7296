/*
 * Exposes the uilib ZZEditText in this package through three constructors that pass their
 * arguments unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZEditText extends com.ralsavex.uilib.common.ZZEditText {
    public ZZEditText(Context context) {
        super(context);
    }

    public ZZEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
