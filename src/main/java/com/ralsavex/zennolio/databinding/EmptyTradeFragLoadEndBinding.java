/*
 * Holds typed references to the empty_trade_frag_load_end layout: its root scroll view and a
 * FrameLayout child. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches, and calls bind. bind finds the child by id and throws a
 * NullPointerException naming it when it is absent. Each public method first asks the Robust
 * PatchProxy, via the shared static changeQuickRedirect, whether a patch handles the call, and
 * returns the patch result if so.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;

public final class EmptyTradeFragLoadEndBinding implements ViewBinding {
    /**
     * Static hook passed to every proxy call here. Being static, one value serves all instances
     * and the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NonScrollableNestedScrollView rootView;

    /**
     * Refers to the root view again, not a child: bind casts rootView into this slot as well as
     * into rootView.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final FrameLayout loadMoreLoadEndView;

    private EmptyTradeFragLoadEndBinding(@NonNull NonScrollableNestedScrollView rootView,
            @NonNull NonScrollableNestedScrollView llyParent,
            @NonNull FrameLayout loadMoreLoadEndView) {
        this.rootView = rootView;
        this.llyParent = llyParent;
        this.loadMoreLoadEndView = loadMoreLoadEndView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call: this is passed as the target, with no arguments and View as the declared
        // return type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13559, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public NonScrollableNestedScrollView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static EmptyTradeFragLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Static calls pass null as the target and true as the static flag.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 13556, new Class[]{LayoutInflater.class}, EmptyTradeFragLoadEndBinding.class);
        if (patchProxyResult.isSupported) {
            return (EmptyTradeFragLoadEndBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyTradeFragLoadEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13557,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                EmptyTradeFragLoadEndBinding.class);
        if (patchProxyResult.isSupported) {
            return (EmptyTradeFragLoadEndBinding) patchProxyResult.result;
        }
        // attachToRoot stays false so that the inflated view, not the parent, comes back for bind.
        // Attaching happens by hand just below.
        View root = inflater.inflate(R.layout.empty_trade_frag_load_end, parent, false);
        // Calling with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyTradeFragLoadEndBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,13558, new Class[]{View.class}, EmptyTradeFragLoadEndBinding.class);        if (patchProxyResult.isSupported) {            return (EmptyTradeFragLoadEndBinding) patchProxyResult.result;        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before the id check runs.
            NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

            // load_more_load_end_view is the only child looked up, so it is the only id the
            // exception message can name.
            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreLoadEndView = (FrameLayout) rootView.findViewById(id);
            if (loadMoreLoadEndView == null) {
                break missingId;
            }

            return new EmptyTradeFragLoadEndBinding((NonScrollableNestedScrollView) rootView,
                    llyParent, loadMoreLoadEndView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
