/*
 * Re-exports the uilib HackyViewPager here with a code-built and an XML constructor, each
 * forwarding straight to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HackyViewPager extends com.ralsavex.uilib.common.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
