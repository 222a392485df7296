/*
 * Wraps a layout whose whole content is one HeroTextView, which serves as both the root view and
 * itemLastListText. The one-argument inflate calls the three-argument one, which inflates the
 * layout, optionally adds it to the parent and hands it to bind. bind can also wrap a view that
 * was inflated elsewhere. Each public method first routes the call through PatchProxy.proxy with
 * the static changeQuickRedirect and returns that result when it is marked supported, falling
 * through to the plain body otherwise.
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
import com.ralsavex.zennolio.common.widget.HeroTextView;

import java.util.Objects;

public final class ItemMachineConditionBinding implements ViewBinding {
    /**
     * Shared by every instance and static method here, and read by each of them on entry.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroTextView rootView;
    @NonNull
    public final HeroTextView itemLastListText;

    private ItemMachineConditionBinding(@NonNull HeroTextView rootView,
                                        @NonNull HeroTextView itemLastListText) {
        this.rootView = rootView;
        this.itemLastListText = itemLastListText;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15583, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // getRoot and getRoot_2 return the same object; getRoot_2 gives callers the HeroTextView
        // type without a cast.
        return getRoot_2();
    }

    @NonNull
    public HeroTextView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemMachineConditionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15580, new Class[]{LayoutInflater.class}, ItemMachineConditionBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMachineConditionBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMachineConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, matching the
        // boolean.class entry in the parameter type list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15581, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMachineConditionBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMachineConditionBinding) proxyResult.result;
        }
        // Attaching happens afterwards through addView, so the binding's root is exactly the view
        // that was added, and a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_machine_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMachineConditionBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15582, new Class[]{View.class}, ItemMachineConditionBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMachineConditionBinding) proxyResult.result;
        }

        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup is needed because the root is the text view itself, so itemLastListText
        // and rootView are one object; a root of any other type throws ClassCastException.
        HeroTextView itemLastListText = (HeroTextView) rootView;

        return new ItemMachineConditionBinding((HeroTextView) rootView, itemLastListText);
    }
}
