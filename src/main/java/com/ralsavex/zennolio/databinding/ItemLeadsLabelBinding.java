/*
 * Binds the item_leads_label layout, a ConstraintLayout root holding one required TextView.
 * inflate(inflater) delegates to inflate(inflater, parent, attachToParent), which inflates the
 * layout, optionally adds the root to parent, and passes it to bind. bind finds tv_content and
 * builds the binding, or throws NullPointerException with the missing id's name. Every method
 * first consults PatchProxy with the shared static changeQuickRedirect and returns the proxy
 * result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemLeadsLabelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.tv_content in bind; never null on a built instance.
     */
    @NonNull
    public final TextView tvContent;

    private ItemLeadsLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The proxy is asked first; only when it does not support the call does getRoot_2 return
        // the root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15563, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemLeadsLabelBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15560, new Class[]{LayoutInflater.class}, ItemLeadsLabelBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsLabelBinding) proxy.result;
        }


        // No parent and no attaching: the root is returned detached, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeadsLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15561, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLeadsLabelBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsLabelBinding) proxy.result;
        }


        // Inflating against parent without attaching gives the root layout params suited to
        // parent; addView below attaches it only when attachToParent is true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_leads_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeadsLabelBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15562, new Class[]{View.class}, ItemLeadsLabelBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsLabelBinding) proxy.result;
        }


        // Declared before the labeled block so the throw after it can still read the id that
        // failed.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ItemLeadsLabelBinding((ConstraintLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
