/*
 * Wraps an entrance layout whose ConstraintLayout root also serves as its group, holding a plain
 * View and an ImageView. Inflation goes through the layout resource and then bind, which checks
 * the two children by id in order and throws an exception naming the first one missing. As in the
 * other bindings here, each method first lets changeQuickRedirect supply the result through
 * PatchProxy.
 */
package com.ralsavex.zzkit.core.databinding;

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

import app.welsatix.core.res.KitIds;
import app.welsatix.core.res.OfflineUtil;

public final class QaLayoutZzWelsaTixEntranceBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout zzDebugToolEntranceGroup;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View zzDebugToolEntranceIm;

    @NonNull
    public final ImageView zzDebugToolEntranceImg;

    private QaLayoutZzWelsaTixEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout zzDebugToolEntranceGroup, @NonNull View zzDebugToolEntranceIm, @NonNull ImageView zzDebugToolEntranceImg) {
        this.rootView = rootView;
        this.zzDebugToolEntranceGroup = zzDebugToolEntranceGroup;
        this.zzDebugToolEntranceIm = zzDebugToolEntranceIm;
        this.zzDebugToolEntranceImg = zzDebugToolEntranceImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root itself, which is also zzDebugToolEntranceGroup, unless the redirect
        // supplies the result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33434, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static QaLayoutZzWelsaTixEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33431, new Class[]{LayoutInflater.class}, QaLayoutZzWelsaTixEntranceBinding.class);
        if (result.isSupported) {
            return (QaLayoutZzWelsaTixEntranceBinding) result.result;
        }
        // Gives an unattached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaLayoutZzWelsaTixEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, while boolean.class stays its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33432, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, QaLayoutZzWelsaTixEntranceBinding.class);
        if (result.isSupported) {
            return (QaLayoutZzWelsaTixEntranceBinding) result.result;
        }
        // attachToRoot false keeps root as the inflated view, and attaching is done by hand below.
        View root = inflater.inflate(OfflineUtil.qa_layout_zz_debug_kit_entrance, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaLayoutZzWelsaTixEntranceBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33433, new Class[]{View.class}, QaLayoutZzWelsaTixEntranceBinding.class);
        if (result.isSupported) {
            return (QaLayoutZzWelsaTixEntranceBinding) result.result;
        }
        int id;
        missingId: {
            // The group is the root itself rather than a looked-up child, so it gets no id check
            // and can never be reported missing; a non-ConstraintLayout root throws
            // ClassCastException already here.
            ConstraintLayout zzDebugToolEntranceGroup = (ConstraintLayout) rootView;

            // Lookups run in order, the plain View first and then the ImageView; the first null
            // breaks out.
            id = KitIds.zz_debug_tool_entrance_im;
            View zzDebugToolEntranceIm = rootView.findViewById(id);
            if (zzDebugToolEntranceIm == null) {
                break missingId;
            }

            id = KitIds.zz_debug_tool_entrance_img;
            ImageView zzDebugToolEntranceImg = rootView.findViewById(id);
            if (zzDebugToolEntranceImg == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the group.
            return new QaLayoutZzWelsaTixEntranceBinding((ConstraintLayout) rootView, zzDebugToolEntranceGroup, zzDebugToolEntranceIm, zzDebugToolEntranceImg);
        }
        // Only the two child ids can reach here; if just the ImageView is absent, id was last set
        // to zz_debug_tool_entrance_img and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
