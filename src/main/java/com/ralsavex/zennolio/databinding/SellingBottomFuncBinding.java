/*
 * Wraps the views of the selling_bottom_func layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind, and bind can also be called on a view already inflated from that layout. bind checks that
 * both child views exist and throws, naming the first missing id, so a constructed binding never
 * holds a null view. Every method first asks the Robust patch hook in changeQuickRedirect whether
 * a patch replaces it, and runs its own body only when none does.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.SellingSubtitleExpireView;

public final class SellingBottomFuncBinding implements ViewBinding {
    /**
     * Patch hook shared by all methods. When PatchProxy reports isSupported, the patched result is
     * returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout funcRoot;

    @NonNull
    public final SellingSubtitleExpireView funcSubtitle;

    @NonNull
    public final TextView funcTitle;

    private SellingBottomFuncBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout funcRoot, @NonNull SellingSubtitleExpireView funcSubtitle,
            @NonNull TextView funcTitle) {
        this.rootView = rootView;
        this.funcRoot = funcRoot;
        this.funcSubtitle = funcSubtitle;
        this.funcTitle = funcTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16221, new Class[0], View.class);
        if (result.isSupported) return (LinearLayout) result.result;
        return rootView;
    }

    @NonNull
    public static SellingBottomFuncBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16218, new Class[]{LayoutInflater.class}, SellingBottomFuncBinding.class);
        if (result.isSupported) return (SellingBottomFuncBinding) result.result;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellingBottomFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16219, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SellingBottomFuncBinding.class);
        if (result.isSupported) return (SellingBottomFuncBinding) result.result;
        // Inflates with attach false and adds the view below, so bind receives the layout's own
        // root and not parent. A non-null parent still supplies layout params, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.selling_bottom_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellingBottomFuncBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16220, new Class[]{View.class}, SellingBottomFuncBinding.class);
        if (result.isSupported) return (SellingBottomFuncBinding) result.result;
        LinearLayout funcRoot = (LinearLayout) rootView;

        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // If func_subtitle is found but func_title is not, id still holds R.id.func_title when the
        // break lands, so the message names that view.
        missingId: {
            id = R.id.func_subtitle;
            SellingSubtitleExpireView funcSubtitle = rootView.findViewById(id);
            if (funcSubtitle == null) {
                break missingId;
            }

            id = R.id.func_title;
            TextView funcTitle = rootView.findViewById(id);
            if (funcTitle == null) {
                break missingId;
            }

            return new SellingBottomFuncBinding((LinearLayout) rootView, funcRoot, funcSubtitle,
                    funcTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
