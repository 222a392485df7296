/*
 * A RecyclerView subclass with no added behaviour; its three constructors forward their arguments
 * straight to the AndroidX RecyclerView.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ZZRecyclerView extends RecyclerView {
    public ZZRecyclerView(Context context) {
        super(context);
    }

    public ZZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
