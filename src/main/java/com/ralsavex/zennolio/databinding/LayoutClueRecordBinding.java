/*
 * Wraps the layout_clue_record layout, whose root is a HeroLinearLayout with no required children.
 * The inflate overloads inflate the layout and pass it to bind, and bind stores that same root in
 * both fields. getRoot, both inflate overloads and bind first offer the call to PatchProxy.proxy,
 * and they run their own body only when its result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutClueRecordBinding implements ViewBinding {

    /**
     * Static and shared across the class; PatchProxy.proxy reads it on every proxied call to
     * decide whether something else answers it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroLinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final HeroLinearLayout llRoot;

    private LayoutClueRecordBinding(@NonNull HeroLinearLayout rootView,
            @NonNull HeroLinearLayout llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15925, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public HeroLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutClueRecordBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15922, new Class[]{LayoutInflater.class}, LayoutClueRecordBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte of 1 or 0 for the proxy's argument array.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15923, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueRecordBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordBinding) result.result;
        }
        // Always inflates unattached so the returned view is the layout root; when attachToParent
        // is true it is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_clue_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueRecordBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15924, new Class[]{View.class}, LayoutClueRecordBinding.class);
        if (result.isSupported) {
            return (LayoutClueRecordBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        if (rootView == null) {
            // This layout looks up no children, so without this check a null argument would reach
            // the constructor unnoticed instead of failing here.
            throw new NullPointerException("rootView");
        }

        // A root that is not a HeroLinearLayout fails at this cast with ClassCastException.
        return new LayoutClueRecordBinding((HeroLinearLayout) rootView,
                (HeroLinearLayout) rootView);
    }
}
