/*
 * LinearLayout subclass adding no behaviour; the one-argument constructor chains to the
 * two-argument one with null attributes.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZZLinearLayout extends LinearLayout{

    public ZZLinearLayout(Context context) {
        this(context, null);
    }

    public ZZLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
