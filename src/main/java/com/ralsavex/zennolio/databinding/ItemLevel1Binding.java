/*
 * Binds the item_level1 layout, exposing its icon ImageView, its name TextView and the
 * ConstraintLayout root a second time under the field root. inflate(inflater) forwards to the
 * three-argument inflate, which inflates, optionally attaches to parent, and passes the root to
 * bind. bind looks up the children by id and constructs the binding, or throws
 * NullPointerException naming the missing id. Every method first asks PatchProxy, through the
 * shared static changeQuickRedirect, whether to return its result instead.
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
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemLevel1Binding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Holds the same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvName;

    private ItemLevel1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the proxy's result when isSupported, otherwise falls through to getRoot_2.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15571, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15568, new Class[]{LayoutInflater.class}, ItemLevel1Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel1Binding) proxy.result;
        }


        // Equivalent to inflate(inflater, null, false): no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15569, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLevel1Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel1Binding) proxy.result;
        }


        // Inflating with parent but attach set to false gives the root parent-based layout params
        // without adding it; addView below does the attaching when requested, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.item_level1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevel1Binding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15570, new Class[]{View.class}, ItemLevel1Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel1Binding) proxy.result;
        }


        // Tracks the id of the current lookup, so the exception after the block can name whichever
        // view was missing.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // No lookup is needed: the root itself fills this field, so it cannot be missing,
            // though the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemLevel1Binding((ConstraintLayout) rootView, ivIcon, root, tvName);
        }
        // Only reached by a break; example: if tvName is absent, id equals R.id.tvName and
        // getResourceName supplies its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
