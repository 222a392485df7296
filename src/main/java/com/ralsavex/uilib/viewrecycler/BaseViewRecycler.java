/*
 * Keeps a parent ViewGroup's child count equal to a requested number, using this LinkedList itself
 * as a pool of spare views. refreshParentView either moves surplus children from the front of the
 * parent into the pool, or appends children taken from get(). get() reuses the oldest pooled view
 * and only asks the subclass's getView to build a new one when the pool is empty.
 */
package com.ralsavex.uilib.viewrecycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;

/**
 * 视图重用：多余的子视图被回收，缺少时优先取回收的视图。
 */
public abstract class BaseViewRecycler extends LinkedList<View> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pops from the head while refreshParentView appends to the tail, so pooled views are reused
     * first-in first-out. When the patch proxy reports isSupported, its result replaces this body,
     * as in every proxied method here.
     */
    private View get(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 31680, new Class[]{ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View child;
        if (size() > 0) {
            child = getFirst();
            removeFirst();
        } else {
            child = getView(parent.getContext(), parent);
        }

        return child;
    }

    /**
     * Example: 5 children and count 3 pools two views; 2 children and count 4 adds two. Equal
     * counts change nothing.
     */
    public void refreshParentView(ViewGroup parent, int count) {
        ChangeQuickRedirect changeQuickRedirect = BaseViewRecycler.changeQuickRedirect;
        boolean isSupported = PatchProxy.proxy(new Object[]{parent, new Integer(count)}, this, changeQuickRedirect, false, 31679, new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE).isSupported;
        if (isSupported) {
            return;
        }
        int childCount = parent.getChildCount();
        if (childCount >= count) {
            for (int i = 0; i < childCount - count; i++) {
                // The child is read before removeViewAt(0) shifts the indices. The removed view is
                // detached, so a later addView can take it again.
                add(parent.getChildAt(0));
                parent.removeViewAt(0);
            }
        } else {
            for (int i = 0; i < count - childCount; i++) {
                parent.addView(get(parent));
            }
        }
    }

    /**
     * Called only when the pool is empty. It must return a view with no parent, because addView
     * rejects one that is already attached.
     */
    public abstract View getView(Context context, ViewGroup parent);
}
