/*
 * Re-exports the uilib ZZRelativeLayout here; each of the three constructors passes its arguments
 * unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZRelativeLayout extends com.ralsavex.uilib.common.ZZRelativeLayout {
    public ZZRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZRelativeLayout(Context context) {
        super(context);
    }

    public ZZRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
