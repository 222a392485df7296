/*
 * Abstract RecyclerView adapter base that leaves view creation, binding and item count to
 * subclasses. It adds hooks with default bodies for per-position column span, attach notice, item
 * offsets and decoration drawing, and carries an integer id and a string mark. The two view-type
 * constants are fixed ids for loading and failure rows.
 */
package com.ralsavex.neko.child;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class ChildAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public static final int VIEW_TYPE_LOADING = 0xFFFF;
    public static final int VIEW_TYPE_FAIL = 0xFFFE;
    public static ChangeQuickRedirect changeQuickRedirect;

    private int mAdapterId;
    private String mMark;

    public int getAdapterId() {
        return mAdapterId;
    }

    public void setAdapterId(int adapterId) {
        mAdapterId = adapterId;
    }

    /**
     * Never returns null: an unset mark reads as the empty string, and setMark also stores null as
     * empty.
     */
    public String getMark() {
        if (mMark == null) {
            return "";
        }
        return mMark;
    }

    public void setMark(String mark) {
        if (mark == null) {
            mMark = "";
        } else {
            mMark = mark;
        }
    }

    /**
     * Returns null by default; subclasses may override it to supply a list of int arrays.
     */
    public List<int[]> getMaxRecyclerCache() {
        return null;
    }

    /**
     * 获取在 列表布局中的占据列数
     */
    public int getColumnSize(int position) {
        // Every position spans one column unless a subclass overrides this.
        return 1;
    }

    @Override
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(T holder, int position);

    @Override
    public abstract int getItemCount();

    /**
     * This hook and the two below have empty bodies, so subclasses override only the ones they
     * need.
     */
    public void onItemAttach(int position) {
    }

    public void getItemOffsets(Rect outRect, int position) {
    }

    public void onDrawItemDecoration(Canvas c, int position, View view) {
    }
}
