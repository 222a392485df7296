/*
 * Wraps a layout rooted at a ConstraintLayout holding a title text, a content text and a
 * ZZSimpleDraweeView icon. The root is also exposed as main. The inflate overloads inflate the
 * layout, optionally add it to a parent and call bind. bind takes the root as main, then looks up
 * the three children by id and throws a NullPointerException naming the first one that is missing.
 * Each public method first offers the call to PatchProxy.proxy with the static changeQuickRedirect
 * and returns a result marked supported in place of its body.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemMineNormalBinding implements ViewBinding {
    /**
     * Static and class-wide; each method hands it to PatchProxy.proxy before running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, public so callers can reach the root under this name without
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ZZSimpleDraweeView zzIcon;

    /**
     * Private, so bind is the only way to build one, and bind supplies every argument non-null.
     */
    private ItemMineNormalBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout main,
                                  @NonNull TextView tvContent,
                                  @NonNull TextView tvTitle,
                                  @NonNull ZZSimpleDraweeView zzIcon) {
        this.rootView = rootView;
        this.main = main;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.zzIcon = zzIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15599, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemMineNormalBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15596, new Class[]{LayoutInflater.class}, ItemMineNormalBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineNormalBinding) proxyResult.result;
        }
        // Equivalent to the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15597, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMineNormalBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineNormalBinding) proxyResult.result;
        }
        // Inflated unattached so the layout's own root is returned; the parent only lends layout
        // parameters, and a null parent with attachToParent true throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_mine_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineNormalBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15598, new Class[]{View.class}, ItemMineNormalBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineNormalBinding) proxyResult.result;
        }

        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Leaving the block by break reaches the throw below; the successful path always returns
        // from inside.
        missingId:
        {
            // main comes from a cast, not a lookup, so it can never be reported as missing; a root
            // of another type throws ClassCastException here, before any lookup runs.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            // findViewById searches the root and its descendants and returns null when no view has
            // the id.
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.zz_icon;
            ZZSimpleDraweeView zzIcon = rootView.findViewById(id);
            if (zzIcon == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root appears twice, once as
            // rootView and once as main.
            return new ItemMineNormalBinding((ConstraintLayout) rootView, main, tvContent, tvTitle,
                    zzIcon);
        }
        // id holds the id of the lookup that failed. If tv_title is absent, tv_content is found,
        // the second lookup breaks out with R.id.tv_title, and zz_icon is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
