/*
 * Adapter that hands every per-item decision to an ItemCreator supplied at construction: item
 * count, view creation, binding, attach notice, item offsets and decoration drawing. Binding
 * always calls prepareView and then bindView on the same item view. getItemCount and the three
 * hooks check for a null creator and then report zero items or do nothing. Every adapter method
 * other than the constructor first asks the Robust patch proxy and returns early when a patch
 * handles the call.
 */
package com.ralsavex.neko.child;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ChildSingleAdapter extends ChildAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in the constructor, and no setter exists, so the creator stays the same for the
     * adapter's life.
     */
    private ItemCreator mItemCreator;

    public ChildSingleAdapter(ItemCreator itemCreator) {
        mItemCreator = itemCreator;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 27978, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        // The creator builds the whole item view from the parent. viewType is ignored, and
        // getItemViewType is not overridden, so all rows share one view kind.
        return new ViewHolder(mItemCreator.createView(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row tag is set before the patch check, so it is applied even when binding is
        // patched.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 27984, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder here only creates this ViewHolder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 27979, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // prepareView runs before bindView on every bind, giving the creator a step to reset a
        // recycled view before the new position is bound.
        mItemCreator.prepareView(holder.itemView);
        mItemCreator.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27980, new Class[0], int.class);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // A null creator reports zero items, so RecyclerView never asks this adapter to create or
        // bind rows in that case.
        return mItemCreator != null ? mItemCreator.getItemCount() : 0;
    }

    @Override
    public void onItemAttach(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27983, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The creator is notified without the position, so every item's attach looks the same to
        // it.
        if (mItemCreator != null) {
            mItemCreator.onItemAttach();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position) {
        if (PatchProxy.proxy(new Object[]{outRect, new Integer(position)}, this, changeQuickRedirect, false, 27981, new Class[]{Rect.class, int.class}, void.class).isSupported) {
            return;
        }
        // The creator fills outRect in place; with no creator, the rect is left as RecyclerView
        // passed it.
        if (mItemCreator != null) {
            mItemCreator.getItemOffsets(outRect, position);
        }
    }

    @Override
    public void onDrawItemDecoration(Canvas c, int position, View view) {
        if (PatchProxy.proxy(new Object[]{c, new Integer(position), view}, this, changeQuickRedirect, false, 27982, new Class[]{Canvas.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (mItemCreator != null) {
            mItemCreator.drawDecoration(c, position, view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks the adapter delegates to. getItemOffsets, bindView and drawDecoration receive the
     * position, but onItemAttach and prepareView do not.
     */
    public interface ItemCreator {
        int getItemCount();

        View createView(ViewGroup parent);

        void bindView(View view, int position);

        void onItemAttach();

        void getItemOffsets(Rect outRect, int position);

        void drawDecoration(Canvas c, int position, View view);

        void prepareView(View itemView);

    }
}
