/*
 * Narrows BaseRecyclerViewAdapter to BaseRecyclerViewHolder, so subclasses only choose the item
 * type.
 */
package com.ralsavex.base.page.base;

import android.content.Context;

import androidx.annotation.Nullable;

public abstract class RootRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T, BaseRecyclerViewHolder> {
    /**
     * Passes null as the third argument.
     */
    public RootRecyclerViewAdapter(Context context, int i) {
        super(context, i, null);
    }

    public RootRecyclerViewAdapter(Context context, int i, @Nullable Object obj) {
        super(context, i, obj);
    }
}
