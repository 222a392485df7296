/*
 * Keeps an ordered list of items and shows it in a RecyclerView, building each row through the
 * subclass's createView and createViewHolder and filling it by handing the item at that position
 * to the holder's setData and then bind. Every list edit goes through setData, append, remove or
 * clear, which ignore null or empty input and call notifyDataSetChanged after a change, so the
 * whole list is redrawn rather than single rows. Each method with a PatchProxy check first asks
 * whether a redirect handles the call, and returns that redirected result instead when isSupported
 * is true.
 */
package com.ralsavex.zzkit.entry.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * T is the row holder type and V the item type; T's own item type is not tied to V, so
 * onBindViewHolder passes V items unchecked.
 */
@NBSInstrumented
public abstract class AbsRecyclerAdapter<T extends AbsViewBinder, V> extends RecyclerView.Adapter {

    /**
     * Static hook read by every PatchProxy.proxy call in this class; a method runs its own body
     * unless the returned result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;

    /**
     * Positions in this list are the adapter positions used by getItemCount and onBindViewHolder.
     */
    public List<V> mList;
    private LayoutInflater mInflater;

    private static final String TAG = "AbsRecyclerAdapter";

    /**
     * 设置数据
     */
    public void setData(Collection<V> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 35084, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input keeps the current items instead of clearing them, so emptying the
        // adapter needs clear().
        if (list == null || list.size() == 0) {
            return;
        }
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 获取所有的数据
     */
    public List<V> getData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35085, new Class[0], List.class);
        // Returns a copy, so changing the returned list does not change what the adapter shows;
        // edits must go through the adapter's own methods.
        return proxyResult.isSupported ? (List) proxyResult.result : new ArrayList(this.mList);
    }

    public AbsRecyclerAdapter(Context c) {
        // With a null Context the constructor returns early, leaving mContext, mList and mInflater
        // null.
        if (c == null) {
            return;
        }
        this.mContext = c;
        this.mList = new ArrayList<>();
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35076, new Class[0], Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result : mList.size();
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 35074, new Class[]{ViewGroup.class, Integer.TYPE}, AbsViewBinder.class);
        // Inflates through the subclass's createView with the inflater cached in the constructor,
        // then wraps that View with createViewHolder; both receive the same viewType.
        return proxyResult.isSupported ? (T) proxyResult.result : createViewHolder(createView(mInflater, parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tagging runs before the redirect check, so the row is tagged even when a redirect takes
        // over the call.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 35086, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes every holder came from onCreateViewHolder and is therefore a T; control
        // goes on to the final typed overload.
        onBindViewHolder((T) holder, position);
    }

    public final void onBindViewHolder(T holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 35075, new Class[]{AbsViewBinder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position must lie in 0..size-1; setData stores the item for the click listener before
        // bind fills the views.
        V data = mList.get(position);
        holder.setData(data);
        holder.bind(data, position);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract T createViewHolder(View view, int viewType);


    /**
     * 向最后面追加数据
     *
     * @param v 要追加的数据
     */
    public void append(V v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35077, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null) {
            return;
        }
        mList.add(v);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置追加数据，越界的位置会被修正到有效范围
     */
    public void append(V v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 35078, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null) {
            return;
        }
        // Clamps the index: with 3 items, -2 becomes 0 (insert at the front) and 7 becomes 3
        // (insert at the end).
        if (position < 0) {
            position = 0;
        } else if (position > mList.size()) {
            position = mList.size();
        }
        mList.add(position, v);
        notifyDataSetChanged();
    }

    /**
     * 向结尾追加一组数据
     */
    public final void append(Collection<V> arr) {
        if (PatchProxy.proxy(new Object[]{arr}, this, changeQuickRedirect, false, 35079, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (arr == null || arr.size() == 0) {
            return;
        }
        // Unlike setData, existing items are kept and the new ones follow them in the collection's
        // iteration order.
        mList.addAll(arr);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mList.isEmpty()) {
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除数据项
     */
    public final void remove(V v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35081, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null) {
            return;
        }
        // An absent item causes no redraw; List.remove(Object) drops only the first element equal
        // to v.
        if (!mList.contains(v)) {
            return;
        }
        mList.remove(v);
        notifyDataSetChanged();
    }

    /**
     * 移除第几个数据
     */
    public final void remove(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 35082, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An index outside 0..size-1 is ignored instead of throwing.
        if (index < 0 || index >= mList.size()) {
            return;
        }
        mList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 移除一组数据
     */
    public final void remove(Collection<V> arr) {
        if (PatchProxy.proxy(new Object[]{arr}, this, changeQuickRedirect, false, 35083, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (arr == null || arr.size() == 0) {
            return;
        }
        // removeAll drops every element equal to one in arr and returns false when nothing
        // matched, in which case no redraw is requested.
        if (!mList.removeAll(arr)) {
            return;
        }
        notifyDataSetChanged();
    }
}
