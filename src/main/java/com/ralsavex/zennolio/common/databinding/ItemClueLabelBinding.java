/*
 * Binds the item_clue_label layout to a typed holder that exposes its ConstraintLayout root and
 * the tv_content TextView. Both inflate overloads end in bind, which looks up the child by ID and
 * builds the holder, so every instance comes from bind. Each public entry point first asks
 * PatchProxy, through the shared static changeQuickRedirect, whether an installed patch handles
 * the call, and runs its own body only when the proxy does not.
 */
package com.ralsavex.zennolio.common.databinding;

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

import app.resource.values.LayoutResources;
import app.resource.strings.ResourceIds;

public final class ItemClueLabelBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy's isSupported
     * answer decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemClueLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports isSupported, its result is cast and returned in place of
        // getRootLayout(), so a patch can replace the root this binding exposes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12239, new Class[0], View.class);
        return (View) ((proxyResult.isSupported) ? proxyResult.result : getRootLayout());
    }

    @NonNull
    public static ItemClueLabelBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12236, new Class[]{LayoutInflater.class}, ItemClueLabelBinding.class);
        // Delegates with a null parent and attachToParent false, so the view is inflated detached
        // and gets no layout params from a parent.
        return (ItemClueLabelBinding) ((proxyResult.isSupported) ? proxyResult.result : inflate(inflater, null, false));
    }

    @NonNull
    public static ItemClueLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 12237, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemClueLabelBinding.class);
        if (proxyResult.isSupported) {
            return (ItemClueLabelBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false while still passing parent lets the inflater build
        // layout params from parent without adding the view; attaching happens separately below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutResources.item_clue_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClueLabelBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12238, new Class[]{View.class}, ItemClueLabelBinding.class);
        if (proxyResult.isSupported) {
            return (ItemClueLabelBinding) proxyResult.result;
        }
        // The ID is kept in a local so that a failed lookup can put its resource name into the
        // exception message.
        int id = ResourceIds.tv_content;
        TextView tvContent = (TextView) rootView.findViewById(id);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // A layout without tv_content fails here instead of producing a binding with a null
            // @NonNull field.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the given root is not a ConstraintLayout.
        return new ItemClueLabelBinding((ConstraintLayout) rootView, tvContent);
    }
}
