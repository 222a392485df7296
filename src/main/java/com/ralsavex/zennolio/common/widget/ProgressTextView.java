/*
 * Re-exports the uilib ProgressTextView in this package and forwards each of its three
 * constructors unchanged to the superclass.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressTextView extends com.ralsavex.uilib.common.ProgressTextView {
    public ProgressTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * The annotations mark context as required and attrs as optional, which fits a view built in
     * code without XML.
     */
    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
