/*
 * Binds the label list layout to a typed holder: the inflate overloads build the view tree and
 * pass its root to bind, which finds the ClickableRecyclerView child and wraps both views. Each
 * public method except getRootView first asks PatchProxy for a result and returns it when it is
 * marked supported, skipping its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutLabelListViewBinding implements ViewBinding {
    /**
     * Shared static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ClickableRecyclerView machineConditionLabel;

    @NonNull
    private final HeroConstraintLayout rootView;

    private LayoutLabelListViewBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull ClickableRecyclerView machineConditionLabel) {
        this.rootView = rootView;
        this.machineConditionLabel = machineConditionLabel;
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutLabelListViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15785, new Class[]{View.class}, LayoutLabelListViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelListViewBinding) proxyResult.result;
        }
        int id = R.id.machineConditionLabel;
        ClickableRecyclerView machineConditionLabel = rootView.findViewById(id);
        // A missing child fails at once, with getResourceName putting the resource name in the
        // message, instead of surfacing later as a null dereference.
        if (machineConditionLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root passed to bind must itself be a HeroConstraintLayout, or this cast throws
        // ClassCastException.
        return new LayoutLabelListViewBinding((HeroConstraintLayout) rootView, machineConditionLabel);
    }

    @NonNull
    public static LayoutLabelListViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15783, new Class[]{LayoutInflater.class}, LayoutLabelListViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelListViewBinding) proxyResult.result;
        }
        // Delegates with no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLabelListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array, while
        // Boolean.TYPE records the declared primitive parameter type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15784, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutLabelListViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelListViewBinding) proxyResult.result;
        }
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, so bind searches the right view; attaching happens separately below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_label_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15786, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same HeroConstraintLayout as getRootView, typed as a plain View for the
        // ViewBinding interface.
        return getRootView();
    }
}
