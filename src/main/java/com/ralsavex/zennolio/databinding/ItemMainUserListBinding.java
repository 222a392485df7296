/*
 * Wraps the item_main_user_list layout, whose root view is a MainUserListCard, in a ViewBinding
 * that keeps only that root and no child views. Both inflate overloads lead to the three-argument
 * one, which inflates the layout and passes its root to bind. bind casts the root and stores it,
 * and getRoot hands it back through getTypedRoot. Each public method first asks PatchProxy about
 * the call, and when the returned result is marked supported, that result is returned in place of
 * the method body.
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
import com.ralsavex.zennolio.business.main.widget.MainUserListCard;

public final class ItemMainUserListBinding implements ViewBinding {
    /**
     * Static hook shared by the whole class; every public method passes it to PatchProxy.proxy
     * before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final MainUserListCard rootView;

    /**
     * Private, so instances come only from bind, after its null check and cast.
     */
    private ItemMainUserListBinding(@NonNull MainUserListCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemMainUserListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14029, new Class[]{View.class}, ItemMainUserListBinding.class);
        // A supported proxy result short-circuits the method, so none of the checks below run for
        // that call.
        if (proxyResult.isSupported) {
            return (ItemMainUserListBinding) proxyResult.result;
        }
        // A null view fails here with a NullPointerException naming rootView. The cast that
        // follows throws ClassCastException for any view that is not a MainUserListCard.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemMainUserListBinding((MainUserListCard) rootView);
    }

    @NonNull
    public static ItemMainUserListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14027, new Class[]{LayoutInflater.class}, ItemMainUserListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMainUserListBinding) proxyResult.result;
        }
        // The parent is null and attach is false, so the inflated root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14030, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getTypedRoot();
    }

    @NonNull
    public static ItemMainUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14028, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMainUserListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMainUserListBinding) proxyResult.result;
        }
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and that root is what bind needs. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_main_user_list, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainUserListCard getTypedRoot() {
        return rootView;
    }
}
