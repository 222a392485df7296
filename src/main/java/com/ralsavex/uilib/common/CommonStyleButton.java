package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button used by the common dialogs and placeholders; it takes its look from the layout it is
 * declared in.
 */
public class CommonStyleButton extends AppCompatButton {

    public CommonStyleButton(Context context) {
        super(context);
    }

    public CommonStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonStyleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
