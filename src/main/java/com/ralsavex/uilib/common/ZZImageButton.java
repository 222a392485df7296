/*
 * ImageButton subclass adding no behaviour; the shorter constructors chain to the three-argument
 * one with a null attribute set and a default style of 0.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ZZImageButton extends ImageButton {

    public ZZImageButton(Context context) {
        this(context, null);
    }

    public ZZImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
}
