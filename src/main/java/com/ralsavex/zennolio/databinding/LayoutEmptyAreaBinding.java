/*
 * Binds the layout_empty_area layout, a ConstraintLayout root holding a single image view named
 * imgContent. inflate creates the tree and passes the root to bind. bind looks up img_content and
 * either wraps it with the root or throws a NullPointerException naming that id. Each public
 * method is first routed through the PatchProxy hook, whose result is returned when it reports the
 * call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutEmptyAreaBinding implements ViewBinding {
    /**
     * Static redirect consulted by each proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgContent;

    private LayoutEmptyAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgContent) {
        this.rootView = rootView;
        this.imgContent = imgContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15957, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutEmptyAreaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15954, new Class[]{LayoutInflater.class}, LayoutEmptyAreaBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyAreaBinding) proxyResult.result;
        }
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15955, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutEmptyAreaBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyAreaBinding) proxyResult.result;
        }
        // Inflation never attaches; the flag below does, and it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.layout_empty_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyAreaBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15956, new Class[]{View.class}, LayoutEmptyAreaBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyAreaBinding) proxyResult.result;
        }
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // With only one lookup, any break from this block always reports img_content.
        missingId: {
            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, not with
            // the missing-view error.
            return new LayoutEmptyAreaBinding((ConstraintLayout) rootView, imgContent);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
