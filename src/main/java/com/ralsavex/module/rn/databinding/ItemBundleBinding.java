/*
 * Binds a bundle list item's layout to typed fields: a CardView root holding two TextViews, a name
 * and a version. inflate builds item_bundle and passes the root to bind, which finds both text
 * views by ID and stores them with the root. Each method first lets PatchProxy answer the call,
 * returning that result when it is supported.
 */
package com.ralsavex.module.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.rn.RnLayoutResources;
import app.rn.ViewIds;

public final class ItemBundleBinding implements ViewBinding {
    /**
     * Static hook handed to PatchProxy by every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvBundleName;

    @NonNull
    public final TextView tvBundleVersion;

    private ItemBundleBinding(@NonNull CardView rootView, @NonNull TextView tvBundleName, @NonNull TextView tvBundleVersion) {
        this.rootView = rootView;
        this.tvBundleName = tvBundleName;
        this.tvBundleVersion = tvBundleVersion;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The declared return class is View, but a supported result must be a CardView, or this
        // cast fails.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23703, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (CardView) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23700, new Class[]{LayoutInflater.class}, ItemBundleBinding.class);
        if (proxyResult.isSupported) {
            return (ItemBundleBinding) proxyResult.result;
        }
        // No parent and no attach, so the caller owns placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23701, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemBundleBinding.class);
        if (proxyResult.isSupported) {
            return (ItemBundleBinding) proxyResult.result;
        }
        // inflate never attaches by itself, so the CardView root, not the parent, reaches bind;
        // the attaching is done below only when asked.
        View root = inflater.inflate(RnLayoutResources.item_bundle, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBundleBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23702, new Class[]{View.class}, ItemBundleBinding.class);
        if (proxyResult.isSupported) {
            return (ItemBundleBinding) proxyResult.result;
        }
        // id tracks the lookup in progress. If tv_bundle_name is found but tv_bundle_version is
        // not, id still holds ViewIds.tv_bundle_version, and the message names that view.
        int id = ViewIds.tv_bundle_name;
        TextView tvBundleName = rootView.findViewById(id);
        if (tvBundleName != null) {
            id = ViewIds.tv_bundle_version;
            TextView tvBundleVersion = rootView.findViewById(id);
            if (tvBundleVersion != null) {
                // The root must be a CardView, or this cast throws ClassCastException.
                return new ItemBundleBinding((CardView) rootView, tvBundleName, tvBundleVersion);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, not as a resource error, carrying the
        // missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
