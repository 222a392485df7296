/*
 * Binds the layout_header_leads_filter_info_and_save layout: a ConstraintLayout root with two
 * AppCompatTextViews. The one-argument inflate passes no parent to the three-argument form, which
 * inflates the layout and hands it to bind. bind finds both text views by ID and throws for the
 * first one missing. Every public method first asks PatchProxy, via the static
 * changeQuickRedirect, for a result and runs its own body only when the call is unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutHeaderLeadsFilterInfoAndSaveBinding implements ViewBinding {
    /**
     * Static hook read by all proxied methods here; while it yields no supported result, each
     * method runs its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvNum;
    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind with both text views already found.
     */
    private LayoutHeaderLeadsFilterInfoAndSaveBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.tvNum = appCompatTextView;
        this.tvSave = appCompatTextView2;
    }

    @NonNull
    public static LayoutHeaderLeadsFilterInfoAndSaveBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a proxy result this is inflate(layoutInflater, null, false), so the root is
        // neither attached nor given layout params from a parent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15998, new Class[]{LayoutInflater.class}, LayoutHeaderLeadsFilterInfoAndSaveBinding.class);
        return proxy.isSupported ? (LayoutHeaderLeadsFilterInfoAndSaveBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without a proxy result this returns the ConstraintLayout root as a View for ViewBinding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16001, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutHeaderLeadsFilterInfoAndSaveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed to the proxy as a Byte holding 1 or 0, next to Boolean.TYPE in the
        // declared types.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15999, new Class[]{LayoutInflater.class, ViewGroup.class, cls}, LayoutHeaderLeadsFilterInfoAndSaveBinding.class);
        if (proxy.isSupported) {
            return (LayoutHeaderLeadsFilterInfoAndSaveBinding) proxy.result;
        }
        // The new view is detached until the caller asks for attachment through attachToParent.
        View inflate = layoutInflater.inflate(R.layout.layout_header_leads_filter_info_and_save, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHeaderLeadsFilterInfoAndSaveBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 16000, new Class[]{View.class}, LayoutHeaderLeadsFilterInfoAndSaveBinding.class);
        if (proxy.isSupported) {
            return (LayoutHeaderLeadsFilterInfoAndSaveBinding) proxy.result;
        }
        // i holds the ID of the current lookup; if tv_num resolves but tv_save does not, i is
        // R.id.tv_save at the throw.
        int i = R.id.tv_num;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
        if (appCompatTextView != null) {
            i = R.id.tv_save;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
            if (appCompatTextView2 != null) {
                // The root cast requires a ConstraintLayout; another root type throws
                // ClassCastException instead of the missing-view exception.
                return new LayoutHeaderLeadsFilterInfoAndSaveBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        // Only a null lookup reaches here; getResourceName turns the ID left in i into a resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
