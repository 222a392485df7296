/*
 * Re-exports the uilib ZZImageButton. The shorter constructors chain down with null attributes and
 * a zero style attribute, so only the three-argument one calls the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZImageButton extends com.ralsavex.uilib.common.ZZImageButton {
    public ZZImageButton(Context context) {
        this(context, null);
    }

    public ZZImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
