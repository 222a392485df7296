/*
 * Binds the dialog_promotioanl layout, a ConstraintLayout root holding an HTSimpleDraweeView image
 * and a close ImageView, to typed fields. The single-argument inflate forwards to the
 * three-argument one, which inflates the layout and hands its root to bind; bind finds both
 * children by id and builds the instance through the private constructor. Each public method first
 * gives PatchProxy, via the static changeQuickRedirect, the chance to answer; an isSupported
 * result is returned as is.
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
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class DialogPromotioanlBinding implements ViewBinding {
    /**
     * Static hook used by every PatchProxy.proxy call below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HTSimpleDraweeView imgContent;

    @NonNull
    public final ImageView layoutClose;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private DialogPromotioanlBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull HTSimpleDraweeView imgContent,
                                     @NonNull ImageView layoutClose) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.layoutClose = layoutClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the proxy answers, its result is cast to ConstraintLayout and returned instead of
        // rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15004, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static DialogPromotioanlBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15001, new Class[]{LayoutInflater.class}, DialogPromotioanlBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPromotioanlBinding) proxyResult.result;
        }
        // Null parent with attachToParent false, so the parent is never dereferenced on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromotioanlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, to fit the proxy's Object[] arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15002, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogPromotioanlBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPromotioanlBinding) proxyResult.result;
        }
        
        // With attachToRoot false the inflater returns the layout's own root, the view bind
        // expects, even when a parent is given.
        View root = inflater.inflate(R.layout.dialog_promotioanl, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromotioanlBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15003, new Class[]{View.class}, DialogPromotioanlBinding.class);
        if (proxyResult.isSupported) {
            return (DialogPromotioanlBinding) proxyResult.result;
        }
        
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup leaves this block with id set to the view that was missing; img_content
        // is checked first, so if both are absent it is the one reported.
        missingId: {
            id = R.id.img_content;
            HTSimpleDraweeView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.layout_close;
            ImageView layoutClose = rootView.findViewById(id);
            if (layoutClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new DialogPromotioanlBinding((ConstraintLayout) rootView, imgContent,
                    layoutClose);
        }
        // getResourceName gives the id's package:type/entry name for the message, and the
        // NullPointerException keeps bind from ever returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
