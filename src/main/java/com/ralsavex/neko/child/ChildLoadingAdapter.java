/*
 * Shows a single loading row: the item count is always 1 and the view type is always
 * VIEW_TYPE_LOADING. The row is inflated from a layout resource, and its height is forced to a
 * value fixed at construction: either a caller-supplied pixel height or 80 converted through the
 * size service. Binding does nothing beyond tagging the row for list instrumentation. Each
 * override first asks the Robust patch proxy and returns early if a patch handles the call.
 */
package com.ralsavex.neko.child;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.base.res.layout.LayoutRes;
import app.service.adapter.ServiceRegistry;

@NBSInstrumented
public class ChildLoadingAdapter extends ChildAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel height written into every inflated row; it is set once in the constructor.
     */
    private int mViewHeight;

    public ChildLoadingAdapter() {
        // default height of 80 converted to pixels
        this(ServiceRegistry.getSizeService().toPixels(80f));
    }

    public ChildLoadingAdapter(int maxHeight) {
        super();
        mViewHeight = maxHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 27975, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.adapter_child_loading, parent, false);
        // Inflating with the parent and attachToRoot false normally gives the view layout params
        // from the parent. The null check skips the height override when the layout has none,
        // instead of throwing.
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().height = mViewHeight;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The row tag is set before the patch check, so it is applied even when a patch takes over
        // binding.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 27976, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Forwards to the typed overload, which is empty. The cast holds because
        // onCreateViewHolder here only creates this ViewHolder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LOADING;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
