/*
 * Base row holder that keeps the row's root View and the item last passed to setData, and reports
 * clicks on the whole row to onViewClick together with that item. The constructor calls getViews
 * before setting the click listener, so subclasses look up their child views there through
 * getView(id). bind(data, position) drops the position and calls the subclass bind(data). Methods
 * with a PatchProxy check return the redirected result when isSupported is true.
 */
package com.ralsavex.zzkit.entry.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public abstract class AbsViewBinder<T> extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the adapter just before bind and read by the click listener, so a click reports the
     * item currently shown, or null before the first bind.
     */
    private T data;

    private View mView;

    public AbsViewBinder(View view) {
        super(view);
        this.mView = view;
        // getViews runs inside this super constructor, before the subclass's field initializers,
        // so an initializer on a field assigned in getViews would overwrite that value.
        getViews();
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35091, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The click goes to the auto-track SDK before the subclass handler; the listener
                // passes the constructor's view, which is the same View it was set on.
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                onViewClick(view, data);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 绑定数据
     */
    public void bind(T data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 35089, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position is not passed on, so a subclass that needs it must override this method.
        bind(data);
    }

    public abstract void bind(T t);

    public abstract void getViews();

    public void onViewClick(View v, T t) {
    }

    public final Context getContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35090, new Class[0], Context.class);
        return proxyResult.isSupported ? (Context) proxyResult.result : mView.getContext();
    }

    /**
     * 获取热区
     */
    public final View getView() {
        return mView;
    }

    public final void setData(T data) {
        this.data = data;
    }

    /**
     * 获取子view
     */
    public final <V extends View> V getView(@IdRes int viewId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 35088, new Class[]{Integer.TYPE}, View.class);
        // Searches the row's view tree on every call; the generic return type is unchecked, so a
        // wrong V only fails at the caller's assignment.
        return proxyResult.isSupported ? (V) proxyResult.result : mView.findViewById(viewId);
    }
}
