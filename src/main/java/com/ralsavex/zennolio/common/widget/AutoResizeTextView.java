/*
 * Makes the uilib AutoResizeTextView available in this package; each of the three constructors
 * passes its arguments unchanged to the matching superclass constructor.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AutoResizeTextView extends com.ralsavex.uilib.common.AutoResizeTextView {
    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
