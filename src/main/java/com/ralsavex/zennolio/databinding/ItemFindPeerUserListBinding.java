/*
 * Wraps the item_find_peer_user_list layout, whose root is itself a MainUserListCard with no child
 * views kept here, so the binding holds only that root. inflate builds the view and hands it to
 * bind, which casts and wraps it; getRoot returns it as a plain View. Each public method first
 * passes its arguments and changeQuickRedirect to PatchProxy.proxy. When the result reports
 * isSupported, that result is returned and the method's own body never runs.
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
import com.ralsavex.zennolio.business.findpeer.widget.MainUserListCard;

public final class ItemFindPeerUserListBinding implements ViewBinding {

    /**
     * Shared by all methods of the class and read on every call through PatchProxy.proxy; while it
     * gives no supported result, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final MainUserListCard rootView;

    private ItemFindPeerUserListBinding(@NonNull MainUserListCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFindPeerUserListBinding bind(@NonNull View rootView) {
        // Each method passes PatchProxy its own distinct number and its own argument and return
        // types, so one redirect can tell the methods apart.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15518, new Class[]{View.class}, ItemFindPeerUserListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerUserListBinding) proxyResult.result;
        }
        // A null view throws a NullPointerException naming "rootView"; any non-null view that is
        // not a MainUserListCard fails at the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemFindPeerUserListBinding((MainUserListCard) rootView);
    }

    @NonNull
    public static ItemFindPeerUserListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15516, new Class[]{LayoutInflater.class}, ItemFindPeerUserListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerUserListBinding) proxyResult.result;
        }
        // Passing a null parent and false means the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15519, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Gives the same object as getRootView, only typed as View to match the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public static ItemFindPeerUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15517, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFindPeerUserListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerUserListBinding) proxyResult.result;
        }
        // Inflating with false lets parent, when given, supply layout params without attaching.
        // The add is then done by hand below, so attachToParent true needs a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.item_find_peer_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainUserListCard getRootView() {
        return rootView;
    }
}
