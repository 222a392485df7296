/*
 * Wraps a layout rooted at a LinearLayout that must contain a ZZTextView with id tv_lab_name,
 * which it exposes as tvLabName. The inflate overloads inflate the layout, optionally add it to a
 * parent and pass it to bind. bind looks up the child by id and throws a NullPointerException that
 * names the id when the child is absent. Each public method first offers the call to
 * PatchProxy.proxy with the static changeQuickRedirect, and a result marked supported is returned
 * in place of the body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;

public final class ItemMineAuthBinding implements ViewBinding {
    /**
     * Static and class-wide, and passed to PatchProxy.proxy at the start of every method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZZTextView tvLabName;

    private ItemMineAuthBinding(@NonNull LinearLayout rootView,
                                @NonNull ZZTextView tvLabName) {
        this.rootView = rootView;
        this.tvLabName = tvLabName;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15587, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemMineAuthBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15584, new Class[]{LayoutInflater.class}, ItemMineAuthBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineAuthBinding) proxyResult.result;
        }
        // Same as calling the three-argument form with a null parent and false, so no layout
        // parameters come from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15585, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMineAuthBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineAuthBinding) proxyResult.result;
        }
        // The parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_mine_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineAuthBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15586, new Class[]{View.class}, ItemMineAuthBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineAuthBinding) proxyResult.result;
        }

        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labelled block lets a failed lookup jump straight to the throw that follows; the
        // successful path always leaves by return, so the code after the block runs only when a
        // view is missing.
        missingId:
        {
            id = R.id.tv_lab_name;
            // findViewById searches the root and all of its descendants and returns null when no
            // view has the id; a null rootView throws NullPointerException here, with no
            // "rootView" message.
            ZZTextView tvLabName = rootView.findViewById(id);
            if (tvLabName == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, and a root that is not a
            // LinearLayout throws ClassCastException.
            return new ItemMineAuthBinding((LinearLayout) rootView, tvLabName);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
