/*
 * Holds typed references to the views of the empty_trade_frag layout: an image, a text view and
 * the scroll view at its root. Each inflate path inflates that layout, attaches it to a parent
 * only on request, and hands the result to bind. bind looks the child views up by id and throws a
 * NullPointerException naming the first one it cannot find. Every public method first offers the
 * call to the Robust PatchProxy through the shared static changeQuickRedirect, and runs its own
 * body only when the proxy reports the call unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class EmptyTradeFragBinding implements ViewBinding {
    /**
     * Shared hook handed to every PatchProxy.proxy call in this class. As a static field it starts
     * as null, and the instance methods and the static factories all read this same slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NonScrollableNestedScrollView rootView;

    @NonNull
    public final AppCompatImageView ivDesc;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child, so this
     * field and getRoot_2 return one view.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final HeroTextView tvDesc;

    private EmptyTradeFragBinding(@NonNull NonScrollableNestedScrollView rootView,
            @NonNull AppCompatImageView ivDesc, @NonNull NonScrollableNestedScrollView llyParent,
            @NonNull HeroTextView tvDesc) {
        this.rootView = rootView;
        this.ivDesc = ivDesc;
        this.llyParent = llyParent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The proxy receives the arguments, the target, a fixed method number, and the parameter
        // and return types. The target is this here and null in the static methods. When
        // isSupported is true, its result is returned instead of the normal body.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13555, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    /**
     * Typed accessor for the root. getRoot falls through to it, so both return the same scroll
     * view when no patch takes over.
     */
    @NonNull
    public NonScrollableNestedScrollView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static EmptyTradeFragBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 13552, new Class[]{LayoutInflater.class}, EmptyTradeFragBinding.class);
        if (patchProxyResult.isSupported) {
            return (EmptyTradeFragBinding) patchProxyResult.result;
        }
        // Delegates with no parent and no attaching, so the returned root is detached and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyTradeFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // declares boolean.class for that slot.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13553,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EmptyTradeFragBinding.class);
        if (patchProxyResult.isSupported) {
            return (EmptyTradeFragBinding) patchProxyResult.result;
        }
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the new root, and bind needs the root itself. A
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.empty_trade_frag, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyTradeFragBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,13554, new Class[]{View.class}, EmptyTradeFragBinding.class);        if (patchProxyResult.isSupported) {            return (EmptyTradeFragBinding) patchProxyResult.result;        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_desc;
            AppCompatImageView ivDesc = (AppCompatImageView) rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            // The root view must itself be a NonScrollableNestedScrollView. Otherwise this cast
            // throws ClassCastException instead of the missing-view exception.
            NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

            id = R.id.tv_desc;
            HeroTextView tvDesc = (HeroTextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            return new EmptyTradeFragBinding((NonScrollableNestedScrollView) rootView, ivDesc,
                    llyParent, tvDesc);
        }
        // id holds the last id assigned before the break. For example, if iv_desc is found but
        // tv_desc is not, the message names tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
