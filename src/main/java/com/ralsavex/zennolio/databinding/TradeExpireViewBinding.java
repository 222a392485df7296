/*
 * Gives typed access to the trade_expire_view layout, whose root is a
 * NonScrollableNestedScrollView containing a RelativeLayout and a TextView. The inflate overloads
 * inflate the layout and pass its root to bind. bind casts the root first and then requires
 * rl_cover and tv_expire_title, throwing with the name of the first missing id. Each method first
 * asks the shared Robust patch hook whether a patch takes over the call.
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
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;

public final class TradeExpireViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NonScrollableNestedScrollView rootView;

    /**
     * Same object as rootView, because bind assigns it from the cast root instead of a child
     * lookup.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final RelativeLayout rlCover;

    @NonNull
    public final TextView tvExpireTitle;

    private TradeExpireViewBinding(@NonNull NonScrollableNestedScrollView rootView,
            @NonNull NonScrollableNestedScrollView llyParent, @NonNull RelativeLayout rlCover,
            @NonNull TextView tvExpireTitle) {
        this.rootView = rootView;
        this.llyParent = llyParent;
        this.rlCover = rlCover;
        this.tvExpireTitle = tvExpireTitle;
    }

    @Override
    @NonNull
    public NonScrollableNestedScrollView getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16241, new Class[0], View.class);
        if (result.isSupported) return (NonScrollableNestedScrollView) result.result;
        return rootView;
    }

    @NonNull
    public static TradeExpireViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16238, new Class[]{LayoutInflater.class}, TradeExpireViewBinding.class);
        if (result.isSupported) return (TradeExpireViewBinding) result.result;
        // Delegates with no parent and no attachment, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeExpireViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16239, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TradeExpireViewBinding.class);
        if (result.isSupported) return (TradeExpireViewBinding) result.result;
        // Inflated unattached so the returned root is the scroll view itself. When attachToParent
        // is true the root is added to parent next, and parent must then be non-null.
        View root = inflater.inflate(R.layout.trade_expire_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeExpireViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16240, new Class[]{View.class}, TradeExpireViewBinding.class);
        if (result.isSupported) return (TradeExpireViewBinding) result.result;
        // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
        // missing-view checks run.
        NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Example: with rl_cover present and tv_expire_title absent, id is still
        // R.id.tv_expire_title when the break lands, and the message names tv_expire_title.
        missingId: {
            id = R.id.rl_cover;
            RelativeLayout rlCover = rootView.findViewById(id);
            if (rlCover == null) {
                break missingId;
            }

            id = R.id.tv_expire_title;
            TextView tvExpireTitle = rootView.findViewById(id);
            if (tvExpireTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. rootView and llyParent are passed as the
            // same instance.
            return new TradeExpireViewBinding((NonScrollableNestedScrollView) rootView, llyParent,
                    rlCover, tvExpireTitle);
        }
        // getResourceName converts the int id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
