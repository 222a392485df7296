/*
 * Re-exports the uilib ProgressWheel with only the XML constructor, so it cannot be built from a
 * Context alone.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressWheel extends com.ralsavex.uilib.common.ProgressWheel {
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
