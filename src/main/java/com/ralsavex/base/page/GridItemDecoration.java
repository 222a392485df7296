/*
 * Adds spacing between items of a RecyclerView laid out by GridLayoutManager. getItemOffsets
 * splits the horizontal gap across columns, so neighbouring items together leave exactly
 * mHorizontalSpace between them and the outer edges get none. It adds mVerticalSpace below every
 * row except the last, which it finds through isBottomRow and the manager's SpanSizeLookup. The
 * four row and column helpers each return false when the layout manager is not a
 * GridLayoutManager.
 */
package com.ralsavex.base.page;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gap between adjacent columns, in pixels.
     */
    private int mHorizontalSpace;
    /**
     * Gap added below each row except the last.
     */
    private int mVerticalSpace;
    public GridItemDecoration(int horizontalSpacing, int verticalSpacing){
        mHorizontalSpace = horizontalSpacing;
        mVerticalSpace = verticalSpacing;
    }

    /**
     * Uses the same value for both gaps.
     */
    public GridItemDecoration(int space){
      mHorizontalSpace = space;
      mVerticalSpace = space;
    }

  /**
     * 是否是左边的列
     * @param pos （从0开始）
     */
    private boolean isLeftColumns(RecyclerView parent,int pos){
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos)}, this, changeQuickRedirect, false, 698, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE);
      if (result.isSupported) {
        return (Boolean) result.result;
      }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            if (spanCount == 0) {
              return false;
            }
            // Example with 3 spans: positions 0, 3 and 6 are in the left column.
            if(pos % spanCount == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是右边的列
     * @param pos （从0开始）
     */
    private boolean isRightColumns(RecyclerView parent,int pos){
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos)}, this, changeQuickRedirect, false, 699, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE);
      if (result.isSupported) {
        return (Boolean) result.result;
      }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            if (spanCount == 0) {
              return false;
            }
            // Example with 3 spans: for positions 2, 5 and 8, pos + 1 is divisible by 3, so they
            // are in the right column.
            if((pos + 1) % spanCount == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是最底部的一行
     * @param pos （从0开始）
     */
    private boolean isBottomRow(RecyclerView parent, int pos) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos)}, this, changeQuickRedirect, false, 701, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE);
      if (result.isSupported) {
        return (Boolean) result.result;
      }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            int itemCount = gridLayoutManager.getItemCount();

            // 该项所在的分组
            int pSL = spanSizeLookup.getSpanGroupIndex(pos, spanCount);
            int count = 0;
            if (spanCount == 0) {
              return false;
            }
            // 总行数
            count = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount) + 1;

            // 如果当前项的分组就是最后一个分组，说明这一项在最底部的一行
            if (pSL == count - 1) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 是否是第一行
     */
    private boolean isTopRow(RecyclerView parent, int pos) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos)}, this, changeQuickRedirect, false, 700, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE);
      if (result.isSupported) {
        return (Boolean) result.result;
      }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            // 该项所在的分组
            int pSL = spanSizeLookup.getSpanGroupIndex(pos, spanCount);

            if (pSL == 0) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 设置item view 的偏移区域
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 702, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
        return;
      }

        final int space = mHorizontalSpace;
        final int columnSpace = mVerticalSpace;

        // Views being removed may report NO_POSITION (-1); those get no offsets.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The layout manager is cast without a check, so this decoration expects a
        // GridLayoutManager.
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        // 每个item的间隔根据列数来计算
        outRect.left = (space * (pos % spanCount)) / spanCount;
        outRect.right = space - (space * (pos % spanCount + 1)) / spanCount;
        // 底部除外其他行都有下间隔
        if(!isBottomRow(parent, pos)){
            outRect.bottom = columnSpace;
        }
    }
}
