/*
 * Binds three looked-up children of R.layout.dialog_selling_goods and exposes the NestedScrollView
 * root twice: as rootView and as sellingRoot. Callers reach bind through either inflate overload
 * or call it directly on an existing root. bind throws NullPointerException naming the first child
 * id that is absent. Every public method is first offered to PatchProxy through the static
 * changeQuickRedirect, and a supported result replaces the method body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogSellingGoodsBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy.proxy by each public method; this class never sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView clueList;

    @NonNull
    public final AppCompatImageView dialogClose;

    @NonNull
    public final HeroTextView dialogSellingGoodsTitle;

    /**
     * Holds the same object as rootView, since bind sets it from the root itself instead of
     * searching by id.
     */
    @NonNull
    public final NestedScrollView sellingRoot;

    private DialogSellingGoodsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView clueList, @NonNull AppCompatImageView dialogClose, @NonNull HeroTextView dialogSellingGoodsTitle, @NonNull NestedScrollView sellingRoot) {
        this.rootView = rootView;
        this.clueList = clueList;
        this.dialogClose = dialogClose;
        this.dialogSellingGoodsTitle = dialogSellingGoodsTitle;
        this.sellingRoot = sellingRoot;
    }

    @NonNull
    
    public static DialogSellingGoodsBinding bind(@NonNull View rootView) {
        // bind is static, so null is passed as the instance; if the proxy result is supported,
        // none of the lookups run.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15019, new Class[]{View.class}, DialogSellingGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSellingGoodsBinding)proxyResult.result;
        }
        // id of the view currently looked up, reported if it is missing
        int id;
        // The three lookups run in order, and the first one that returns null breaks to the throw
        // with id still set to it. For example, a missing dialog_close leaves id at
        // R.id.dialog_close, and dialog_selling_goods_title is never searched.
        missingId: {
            id = R.id.clue_list;
            RecyclerView clueList = rootView.findViewById(id);
            if (clueList == null) {
                break missingId;
            }
            id = R.id.dialog_close;
            AppCompatImageView dialogClose = rootView.findViewById(id);
            if (dialogClose == null) {
                break missingId;
            }
            id = R.id.dialog_selling_goods_title;
            HeroTextView dialogSellingGoodsTitle = rootView.findViewById(id);
            if (dialogSellingGoodsTitle == null) {
                break missingId;
            }
            // No lookup is needed for sellingRoot, so this step cannot trigger the missing-view
            // error; the cast fails with ClassCastException if the root is not a NestedScrollView.
            NestedScrollView sellingRoot = (NestedScrollView) rootView;
            return new DialogSellingGoodsBinding((NestedScrollView) rootView, clueList,
                   dialogClose, dialogSellingGoodsTitle, sellingRoot);
        }
        // Builds the message from the resource name of whichever id was being searched when the
        // block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    
    public static DialogSellingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15017, new Class[]{LayoutInflater.class}, DialogSellingGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSellingGoodsBinding)proxyResult.result;
        }
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    
    public View getRoot() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15020, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Returns the root as a plain View for ViewBinding; getRoot_2 returns the same object with
        // its NestedScrollView type.
        return this.getRoot_2();
    }

    @NonNull
    
    public static DialogSellingGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The Object array carries attachToParent as a Byte of 1 or 0, while the Class array
        // records it as boolean.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15018, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogSellingGoodsBinding.class);
        if (proxyResult.isSupported) {
            return (DialogSellingGoodsBinding)proxyResult.result;
        }
        // attachToRoot is false so the returned view is the layout's root, which bind casts,
        // rather than parent.
        View root = inflater.inflate(R.layout.dialog_selling_goods, parent, false);
        // Attaching manually calls addView on parent, so parent must be non-null when the flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NestedScrollView getRoot_2() {
        return rootView;
    }
}
