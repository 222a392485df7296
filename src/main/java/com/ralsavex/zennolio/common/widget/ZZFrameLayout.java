/*
 * Re-exports the uilib ZZFrameLayout in this package; its three constructors forward their
 * arguments unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZZFrameLayout extends com.ralsavex.uilib.common.ZZFrameLayout {
    public ZZFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * attrs may be null when the layout is built in code instead of inflated from XML.
     */
    public ZZFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
