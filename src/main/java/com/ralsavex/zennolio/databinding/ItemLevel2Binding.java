/*
 * Binds the item_level2 layout to a chip TextView and a line View under a ConstraintLayout root.
 * inflate(inflater) calls the three-argument inflate, which inflates, optionally adds the root to
 * parent, and hands it to bind. bind looks up tvChip then view_line and builds the binding, or
 * throws NullPointerException naming the first id that was missing. Each method first routes its
 * call through PatchProxy with the static changeQuickRedirect and returns the proxy result when
 * isSupported is set.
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

public final class ItemLevel2Binding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvChip;

    /**
     * Typed as a plain View, so bind accepts any view class under R.id.view_line.
     */
    @NonNull
    public final View viewLine;

    private ItemLevel2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChip,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvChip = tvChip;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy handles the call its result is returned as the root; otherwise getRoot_2
        // supplies it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15575, new Class[0], View.class);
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
    public static ItemLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15572, new Class[]{LayoutInflater.class}, ItemLevel2Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel2Binding) proxy.result;
        }


        // No parent and no attach, so the caller gets a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15573, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLevel2Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel2Binding) proxy.result;
        }


        // attach is false here so that the optional addView below is the one place the root is
        // attached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_level2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevel2Binding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15574, new Class[]{View.class}, ItemLevel2Binding.class);
        if (proxy.isSupported) {
            return (ItemLevel2Binding) proxy.result;
        }


        // Kept outside the labeled block so the failing id survives the break.
        int id;
        missingId: {
            id = R.id.tvChip;
            TextView tvChip = rootView.findViewById(id);
            if (tvChip == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemLevel2Binding((ConstraintLayout) rootView, tvChip, viewLine);
        }
        // Example: if view_line is missing, id still holds R.id.view_line and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
