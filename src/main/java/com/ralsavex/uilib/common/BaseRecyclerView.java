package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * RecyclerView that knows how many rows at the end of its adapter are footers (a load-more row,
 * say), so "the last data row is visible" can be told apart from "a footer is visible".
 */
public class BaseRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int footerCount;

    public BaseRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Number of footer rows the adapter appends after its data rows. */
    public int getFooterCount() {
        return footerCount;
    }

    public void setFooterCount(int count) {
        footerCount = Math.max(0, count);
    }
}
