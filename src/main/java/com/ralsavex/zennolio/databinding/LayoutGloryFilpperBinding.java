/*
 * Binds the layout_glory_filpper layout, whose root is a HeroLinearLayout holding an
 * AppCompatTextView and an AutoFitDraweeView. inflate inflates the layout, attaches it to a parent
 * only on request and passes it to bind. bind finds both children by ID and throws for the first
 * one missing. Each public method first offers the call to PatchProxy through the static
 * changeQuickRedirect and uses the proxy's result whenever it reports the call supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutGloryFilpperBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy call in this class; it decides whether a proxy result
     * replaces a method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatTextView gloryTitle;
    @NonNull
    public final AutoFitDraweeView iconGlory;
    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public HeroLinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances, after both children were found.
     */
    private LayoutGloryFilpperBinding(@NonNull HeroLinearLayout heroLinearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AutoFitDraweeView autoFitDraweeView) {
        this.rootView = heroLinearLayout;
        this.gloryTitle = appCompatTextView;
        this.iconGlory = autoFitDraweeView;
    }

    @NonNull
    public static LayoutGloryFilpperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a proxy result this delegates with a null parent and attachToParent false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15990, new Class[]{LayoutInflater.class}, LayoutGloryFilpperBinding.class);
        return proxy.isSupported ? (LayoutGloryFilpperBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without a proxy result this returns the HeroLinearLayout root as a plain View.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15993, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutGloryFilpperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean reaches the proxy as a Byte of 1 or 0, alongside Boolean.TYPE in the
        // parameter types.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15991, new Class[]{LayoutInflater.class, ViewGroup.class, cls}, LayoutGloryFilpperBinding.class);
        if (proxy.isSupported) {
            return (LayoutGloryFilpperBinding) proxy.result;
        }
        // attachToRoot is false; when attachToParent is true the view is added to the parent in a separate
        // step.
        View inflate = layoutInflater.inflate(R.layout.layout_glory_filpper, viewGroup, false);
        // viewGroup may be null only while attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutGloryFilpperBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15992, new Class[]{View.class}, LayoutGloryFilpperBinding.class);
        if (proxy.isSupported) {
            return (LayoutGloryFilpperBinding) proxy.result;
        }
        // i tracks the ID being looked up; if glory_title is found but icon_glory is not, the
        // message below names icon_glory.
        int i = R.id.glory_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
        if (appCompatTextView != null) {
            i = R.id.icon_glory;
            AutoFitDraweeView autoFitDraweeView = (AutoFitDraweeView) view.findViewById(i);
            if (autoFitDraweeView != null) {
                // Both children are non-null here; a root that is not a HeroLinearLayout fails
                // with ClassCastException.
                return new LayoutGloryFilpperBinding((HeroLinearLayout) view, appCompatTextView, autoFitDraweeView);
            }
        }
        // getResourceName turns the numeric ID left in i into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
