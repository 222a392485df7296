/*
 * Binds the string_data_choose_item layout, a RelativeLayout holding one TextView, to typed
 * fields. The inflate overloads produce the root view and pass it to bind, which finds tv_item or
 * throws with its resource name. Each method gives the shared Robust patch hook the first chance
 * to answer.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class StringDataChooseItemBinding implements ViewBinding {
    /**
     * Static patch hook; a supported patch's result short-circuits the method that asked.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvItem;

    /**
     * Reached only from bind, so both views are known to be non-null.
     */
    private StringDataChooseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16229, new Class[0], View.class);
        if (result.isSupported) return (RelativeLayout) result.result;
        return rootView;
    }

    @NonNull
    public static StringDataChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16226, new Class[]{LayoutInflater.class}, StringDataChooseItemBinding.class);
        if (result.isSupported) return (StringDataChooseItemBinding) result.result;
        // Equivalent to inflate(inflater, null, false): the item comes back detached, and the
        // caller adds it where it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StringDataChooseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16227, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, StringDataChooseItemBinding.class);
        if (result.isSupported) return (StringDataChooseItemBinding) result.result;
        // Inflates with attach false and attaches by hand afterwards. This makes root the item's
        // own RelativeLayout rather than parent, so bind receives the right view.
        View root = inflater.inflate(R.layout.string_data_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StringDataChooseItemBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16228, new Class[]{View.class}, StringDataChooseItemBinding.class);
        if (result.isSupported) return (StringDataChooseItemBinding) result.result;
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // With a single required view the block has one exit: if tv_item is missing the code goes
        // on to the exception; otherwise the binding is returned.
        missingId: {
            id = R.id.tv_item;
            TextView tvItem = rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even though
            // the lookup has already passed.
            return new StringDataChooseItemBinding((RelativeLayout) rootView, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
