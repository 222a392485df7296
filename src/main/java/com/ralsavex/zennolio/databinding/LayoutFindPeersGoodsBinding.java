/*
 * Binds the layout_find_peers_goods layout to typed fields: two ImageViews, a RecyclerView, two
 * TextViews and a plain View under a ConstraintLayout root. Callers either inflate the layout,
 * which ends in bind, or call bind on a view they already hold. bind looks up each child by ID and
 * fails at the first one that is absent. Every public method first offers the call to PatchProxy
 * with the static changeQuickRedirect, and runs its own body only when the proxy reports the call
 * unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutFindPeersGoodsBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy call in this class; while it yields no supported
     * result, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvLookMore;
    @NonNull
    public final View viewDot;

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after every child view has been found non-null.
     */
    private LayoutFindPeersGoodsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.ivRight = imageView2;
        this.rvGoods = recyclerView;
        this.tvCount = textView;
        this.tvLookMore = textView2;
        this.viewDot = view;
    }

    @NonNull
    public static LayoutFindPeersGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a proxy result this delegates with a null parent and no attachment, so the
        // inflater has no parent from which to build layout params for the root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15982, new Class[]{LayoutInflater.class}, LayoutFindPeersGoodsBinding.class);
        return proxy.isSupported ? (LayoutFindPeersGoodsBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without a proxy result this returns the same object as getRootView, typed as View to
        // satisfy ViewBinding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15985, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutFindPeersGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag travels to the proxy as a Byte of 1 or 0, while the declared parameter types
        // still list Boolean.TYPE.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15983, new Class[]{LayoutInflater.class, ViewGroup.class, cls}, LayoutFindPeersGoodsBinding.class);
        if (proxy.isSupported) {
            return (LayoutFindPeersGoodsBinding) proxy.result;
        }
        // Passing viewGroup with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view, so attachment depends only on the flag below.
        View inflate = layoutInflater.inflate(R.layout.layout_find_peers_goods, viewGroup, false);
        // viewGroup is marked Nullable, yet it must be non-null whenever attachToParent is true,
        // or addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFindPeersGoodsBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15984, new Class[]{View.class}, LayoutFindPeersGoodsBinding.class);
        if (proxy.isSupported) {
            return (LayoutFindPeersGoodsBinding) proxy.result;
        }
        // i always holds the ID being looked up, so the exception below names the first missing
        // view; for example, if iv_icon is found but iv_right is not, i is R.id.iv_right when the
        // chain falls through.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iv_right;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.rv_goods;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.tv_count;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.tv_look_more;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.view_dot;
                            View findViewById = view.findViewById(i);
                            if (findViewById != null) {
                                // The root cast requires the bound view itself to be a
                                // ConstraintLayout; any other type throws ClassCastException
                                // instead of the missing-view exception.
                                return new LayoutFindPeersGoodsBinding((ConstraintLayout) view, imageView, imageView2, recyclerView, textView, textView2, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the stored numeric ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
