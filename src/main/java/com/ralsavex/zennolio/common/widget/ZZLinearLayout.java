/*
 * Thin subclass of the uilib ZZLinearLayout; the one-argument constructor passes null attributes
 * to the two-argument one.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZLinearLayout extends com.ralsavex.uilib.common.ZZLinearLayout {
    public ZZLinearLayout(Context context) {
        this(context, null);
    }

    public ZZLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
