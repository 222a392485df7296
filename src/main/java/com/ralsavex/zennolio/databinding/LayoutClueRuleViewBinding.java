/*
 * Binds the layout_clue_rule_view layout, a HeroConstraintLayout root with one required image
 * view, ruleView. The inflate overloads inflate the layout unattached, optionally add it to the
 * given parent, and pass the root to bind. bind finds ruleView by ID and throws a
 * NullPointerException naming the ID if it is absent. getRoot, both inflate overloads and bind
 * consult PatchProxy.proxy first and run their own body only when the result is not supported.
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
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClueRuleViewBinding implements ViewBinding {

    /**
     * Static and shared by the whole class; every proxied method passes it to PatchProxy.proxy,
     * which may answer the call from it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroConstraintLayout rootView;

    /**
     * Always non-null, because bind refuses to construct the binding when the lookup for this view
     * fails.
     */
    @NonNull
    public final AppCompatImageView ruleView;

    private LayoutClueRuleViewBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull AppCompatImageView ruleView) {
        this.rootView = rootView;
        this.ruleView = ruleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call with no parameters, hence the empty arrays and this as the target.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15933, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public HeroConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutClueRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15930, new Class[]{LayoutInflater.class}, LayoutClueRuleViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueRuleViewBinding) result.result;
        }
        // A null parent with false yields a root attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueRuleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15931, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueRuleViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueRuleViewBinding) result.result;
        }
        // Inflating with attach false keeps the layout root as the return value; the attach step
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_clue_rule_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueRuleViewBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15932, new Class[]{View.class}, LayoutClueRuleViewBinding.class);
        if (result.isSupported) {
            return (LayoutClueRuleViewBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block to the throw that follows it.
        missingId: {
            id = R.id.rule_view;
            AppCompatImageView ruleView = rootView.findViewById(id);
            if (ruleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a HeroConstraintLayout.
            return new LayoutClueRuleViewBinding((HeroConstraintLayout) rootView, ruleView);
        }
        // id still holds R.id.rule_view here, the only lookup, so the message always names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
