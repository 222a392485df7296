/*
 * Wraps a layout whose root view is itself a single TextView, and exposes that view both as the
 * root and as tvChip. Callers either inflate the layout through the two inflate overloads, which
 * end in bind, or call bind on a view they already have. Each public method first offers the call
 * to PatchProxy.proxy with the shared changeQuickRedirect, returns that result when it is marked
 * supported, and runs its plain body only otherwise.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class ItemLevel3Binding implements ViewBinding {
    /**
     * Static, so one value serves every instance and static method of this class, and each method
     * passes it to PatchProxy.proxy before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvChip;

    private ItemLevel3Binding(@NonNull TextView rootView,
                              @NonNull TextView tvChip) {
        this.rootView = rootView;
        this.tvChip = tvChip;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is an instance call, so the receiver goes in as this with the static flag false,
        // unlike the static factories below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15579, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public TextView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemLevel3Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15576, new Class[]{LayoutInflater.class}, ItemLevel3Binding.class);
        if (proxyResult.isSupported) {
            return (ItemLevel3Binding) proxyResult.result;
        }
        // Delegates with no parent and no attachment, so the inflated root gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevel3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15577, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLevel3Binding.class);
        if (proxyResult.isSupported) {
            return (ItemLevel3Binding) proxyResult.result;
        }
        // With attachToRoot false the layout's own root is returned rather than the parent, and
        // the parent, when given, only supplies layout parameters; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_level3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevel3Binding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15578, new Class[]{View.class}, ItemLevel3Binding.class);
        if (proxyResult.isSupported) {
            return (ItemLevel3Binding) proxyResult.result;
        }

        Objects.requireNonNull(rootView, "rootView");

        // The root is the chip, so both fields hold the same object, and a root that is not a
        // TextView throws ClassCastException here.
        TextView tvChip = (TextView) rootView;

        return new ItemLevel3Binding((TextView) rootView, tvChip);
    }
}
