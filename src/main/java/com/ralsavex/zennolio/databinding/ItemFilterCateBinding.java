/*
 * Binds the item_filter_cate layout, a ConstraintLayout root with an indicator View and two
 * TextViews, cate_name and tv_num. bind checks the three children in a fixed order:
 * cate_indicator, then cate_name, then tv_num. It stops at the first missing one with a
 * NullPointerException that names it. The inflate overloads create the view tree and pass its root
 * to bind, and getRoot returns that root.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemFilterCateBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final View cateIndicator;
    @NonNull
    public final TextView cateName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFilterCateBinding(@NonNull ConstraintLayout rootView, @NonNull View cateIndicator, @NonNull TextView cateName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.cateIndicator = cateIndicator;
        this.cateName = cateName;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ItemFilterCateBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemFilterCateBinding.changeQuickRedirect, true, 15502, new Class[]{View.class}, ItemFilterCateBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterCateBinding) proxyResult.result;
        }
        // Worked case: if cate_indicator and cate_name are found but tv_num is not, id ends as
        // R.id.tv_num and the exception names tv_num. Because the checks are nested, no later view
        // is searched after a miss.
        int id = R.id.cate_indicator;
        View cateIndicator = rootView.findViewById(R.id.cate_indicator);
        if (cateIndicator != null) {
            id = R.id.cate_name;
            TextView cateName = rootView.findViewById(R.id.cate_name);
            if (cateName != null) {
                id = R.id.tv_num;
                TextView tvNum = rootView.findViewById(R.id.tv_num);
                if (tvNum != null) {
                    // The root cast happens only after all three lookups succeed. It throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new ItemFilterCateBinding((ConstraintLayout) rootView, cateIndicator, cateName, tvNum);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFilterCateBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemFilterCateBinding.changeQuickRedirect, true, 15500, new Class[]{LayoutInflater.class}, ItemFilterCateBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterCateBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemFilterCateBinding.changeQuickRedirect, false, 15503, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Same root as getRoot_2, returned as the ViewBinding interface type.
        return getRoot_2();
    }

    @NonNull
    public static ItemFilterCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes to the hook as a Byte of 1 or 0. When it is 0, parent may be null.
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemFilterCateBinding.changeQuickRedirect, true, 15501, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFilterCateBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterCateBinding) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_filter_cate, parent, false);
        if (attachToParent) {
            // Runs only after inflation has finished, so bind always receives the item's own root
            // rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
