/*
 * Binds the layout_float layout: five LinearLayouts and five TextViews under a ConstraintLayout
 * root, exposed as public final fields. The one-argument inflate calls the three-argument form
 * with no parent; that form inflates the layout and passes the result to bind. bind can also be
 * called directly on an existing view. It resolves the ten children in a fixed order, stops at the
 * first one that is missing and throws with that view's resource name. Every public method first
 * lets PatchProxy, using the static changeQuickRedirect, return a result, and skips its own body
 * when the proxy reports the call supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutFloatBinding implements ViewBinding {
    /**
     * Shared by the five proxied methods below; each one runs its own body only while the proxy
     * reports the call unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llyAttention;
    @NonNull
    public final LinearLayout llyCall;
    @NonNull
    public final LinearLayout llyOrder;
    @NonNull
    public final LinearLayout llyShare;
    @NonNull
    public final LinearLayout rlShare;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvShare;

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private and reached only through bind, so every field is non-null once an instance exists.
     */
    private LayoutFloatBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.llyAttention = linearLayout;
        this.llyCall = linearLayout2;
        this.llyOrder = linearLayout3;
        this.llyShare = linearLayout4;
        this.rlShare = linearLayout5;
        this.tvAttention = textView;
        this.tvCall = textView2;
        this.tvChat = textView3;
        this.tvOrder = textView4;
        this.tvShare = textView5;
    }

    @NonNull
    public static LayoutFloatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a proxy result this is inflate(layoutInflater, null, false): no parent, no
        // attachment, and no parent-derived layout params on the root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15986, new Class[]{LayoutInflater.class}, LayoutFloatBinding.class);
        return proxy.isSupported ? (LayoutFloatBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without a proxy result this returns the ConstraintLayout root, widened to View for the
        // ViewBinding interface.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15989, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutFloatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte holding 1 or 0 for the proxy call, while the declared
        // types array uses Boolean.TYPE.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15987, new Class[]{LayoutInflater.class, ViewGroup.class, cls}, LayoutFloatBinding.class);
        if (proxy.isSupported) {
            return (LayoutFloatBinding) proxy.result;
        }
        // Giving the inflater the parent with attachToRoot false lets it build the root's layout
        // params from that parent without adding the view.
        View inflate = layoutInflater.inflate(R.layout.layout_float, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFloatBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15988, new Class[]{View.class}, LayoutFloatBinding.class);
        if (proxy.isSupported) {
            return (LayoutFloatBinding) proxy.result;
        }
        // i is overwritten before each lookup, so at the throw it names the first ID that was not
        // found; for example, if the first four LinearLayouts resolve but rl_share does not, the
        // message names rl_share.
        int i = R.id.lly_attention;
        // Each lookup is cast to its field type without a check, so a view found under one of
        // these IDs but of another type throws ClassCastException rather than the missing-view
        // exception.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = R.id.lly_call;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
            if (linearLayout2 != null) {
                i = R.id.lly_order;
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                if (linearLayout3 != null) {
                    i = R.id.lly_share;
                    LinearLayout linearLayout4 = (LinearLayout) view.findViewById(i);
                    if (linearLayout4 != null) {
                        i = R.id.rl_share;
                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(i);
                        if (linearLayout5 != null) {
                            i = R.id.tv_attention;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                i = R.id.tv_call;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    i = R.id.tv_chat;
                                    TextView textView3 = (TextView) view.findViewById(i);
                                    if (textView3 != null) {
                                        i = R.id.tv_order;
                                        TextView textView4 = (TextView) view.findViewById(i);
                                        if (textView4 != null) {
                                            i = R.id.tv_share;
                                            TextView textView5 = (TextView) view.findViewById(i);
                                            if (textView5 != null) {
                                                // Every lookup succeeded here; the root cast still
                                                // requires the given view to be a ConstraintLayout.
                                                return new LayoutFloatBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; the exception carries the resource name of the ID
        // left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
