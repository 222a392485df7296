/*
 * A plain Button subclass whose three constructors only pass the context, attributes and default
 * style on to Button and add no behavior of their own.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @see Button
 */
public class ZZButton extends Button {

    public ZZButton(Context context) {
        super(context);
    }

    public ZZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
