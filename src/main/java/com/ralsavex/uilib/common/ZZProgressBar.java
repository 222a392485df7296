/*
 * ProgressBar subclass that only forwards each of its three constructors straight to the matching
 * superclass constructor, changing no drawing or progress behaviour.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ZZProgressBar  extends ProgressBar{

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
