/*
 * Re-exports the uilib ZZScrollEditText with only the Context and XML constructors, both
 * forwarding unchanged.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ZZScrollEditText extends com.ralsavex.uilib.common.ZZScrollEditText {
    public ZZScrollEditText(Context context) {
        super(context);
    }

    public ZZScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
