/*
 * RecyclerView subclass whose three constructors pass their arguments unchanged to the matching
 * RecyclerView constructors; scrolling, layout and adapter handling are all inherited as they are.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ZZRecyclerView extends RecyclerView {

    public ZZRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ZZRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
