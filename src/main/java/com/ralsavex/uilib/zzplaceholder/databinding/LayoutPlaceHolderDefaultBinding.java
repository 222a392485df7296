/*
 * Binds the default placeholder layout, a LinearLayout root holding an image and a text view, to
 * typed fields. Both inflate overloads end in bind, which finds each child by id and builds the
 * binding, and the root also serves as the placeHolder field.
 */
package com.ralsavex.uilib.zzplaceholder.databinding;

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
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutPlaceHolderDefaultBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZZImageView img;

    @NonNull
    public final LinearLayout placeHolder;

    @NonNull
    public final ZZTextView text;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private LayoutPlaceHolderDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull ZZImageView img, @NonNull LinearLayout placeHolder,
            @NonNull ZZTextView text) {
        this.rootView = rootView;
        this.img = img;
        this.placeHolder = placeHolder;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaceHolderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32045,
                new Class[]{LayoutInflater.class}, LayoutPlaceHolderDefaultBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32046,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutPlaceHolderDefaultBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultBinding) result.result;
        }
        // Inflating with attachToRoot false and then calling addView gives the root layout params
        // from the parent while still returning the root rather than the parent. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_place_holder_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32047,
                new Class[]{View.class}, LayoutPlaceHolderDefaultBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the missing view.
        // For example, if img is found but text is not, id holds IdResources.text and the
        // exception names that resource.
        missingId: {
            id = IdResources.img;
            ZZImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // The root itself is placeHolder, so the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            LinearLayout placeHolder = (LinearLayout) rootView;

            id = IdResources.text;
            ZZTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderDefaultBinding((LinearLayout) rootView, img, placeHolder,
                    text);
        }
        // Reached only through a break. The resource name comes in package:type/entry form and is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
