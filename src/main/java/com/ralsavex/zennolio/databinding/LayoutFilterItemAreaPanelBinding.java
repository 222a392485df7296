/*
 * Binds the filter item area panel layout to typed fields. Its ConstraintLayout root holds two
 * LinearLayouts, a background View, a content ConstraintLayout, a HeroTextView and parent and
 * child RecyclerViews. inflate loads layout_filter_item_area_panel and passes the root to bind.
 * bind resolves the seven children by id in declaration order and builds the binding only when
 * every lookup succeeds. A missing child stops the chain with a NullPointerException naming that
 * child's resource. Each public method first consults PatchProxy.proxy with the shared
 * changeQuickRedirect and returns its result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

/**
 * <p>布局绑定器</p>
 *
 */
public final class LayoutFilterItemAreaPanelBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call of the class, so one assignment affects
     * bind, both inflate overloads and getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutAction;

    @NonNull
    public final View layoutBg;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutNetErrorRetry;

    @NonNull
    public final HeroTextView layoutReset;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final RecyclerView rvParent;

    private LayoutFilterItemAreaPanelBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutAction, @NonNull View layoutBg, @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutNetErrorRetry, @NonNull HeroTextView layoutReset, @NonNull RecyclerView rvChild, @NonNull RecyclerView rvParent) {
        this.rootView = rootView;
        this.layoutAction = layoutAction;
        this.layoutBg = layoutBg;
        this.layoutContent = layoutContent;
        this.layoutNetErrorRetry = layoutNetErrorRetry;
        this.layoutReset = layoutReset;
        this.rvChild = rvChild;
        this.rvParent = rvParent;
    }

    @NonNull
    public static LayoutFilterItemAreaPanelBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15976, new Class[]{View.class}, LayoutFilterItemAreaPanelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterItemAreaPanelBinding) proxyResult.result;
        }
        // missingId is updated before each of the seven lookups and left unchanged once one fails;
        // for example, if the first six are found and rv_parent is not, the message names
        // R.id.rv_parent, and if layout_bg is missing, the five later ids are never searched.
        int missingId;
        missingId = R.id.layout_action;
        LinearLayout layoutAction = rootView.findViewById(R.id.layout_action);
        if (layoutAction != null) {
            missingId = R.id.layout_bg;
            View layoutBg = rootView.findViewById(R.id.layout_bg);
            if (layoutBg != null) {
                missingId = R.id.layout_content;
                ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
                if (layoutContent != null) {
                    missingId = R.id.layout_net_error_retry;
                    LinearLayout layoutNetErrorRetry = rootView.findViewById(R.id.layout_net_error_retry);
                    if (layoutNetErrorRetry != null) {
                        missingId = R.id.layout_reset;
                        HeroTextView layoutReset = rootView.findViewById(R.id.layout_reset);
                        if (layoutReset != null) {
                            missingId = R.id.rv_child;
                            RecyclerView rvChild = rootView.findViewById(R.id.rv_child);
                            if (rvChild != null) {
                                missingId = R.id.rv_parent;
                                RecyclerView rvParent = rootView.findViewById(R.id.rv_parent);
                                if (rvParent != null) {
                                    // Every child was found; the root is cast to ConstraintLayout,
                                    // so a root of another type throws ClassCastException instead
                                    // of returning a binding.
                                    return new LayoutFilterItemAreaPanelBinding((ConstraintLayout) rootView, layoutAction, layoutBg, layoutContent, layoutNetErrorRetry, layoutReset, rvChild, rvParent);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the id of the first missing child into its resource name for the exception
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @NonNull
    public static LayoutFilterItemAreaPanelBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15974, new Class[]{LayoutInflater.class}, LayoutFilterItemAreaPanelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterItemAreaPanelBinding) proxyResult.result;
        }
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15977, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Same view as getRootView, exposed as a View.
        return this.getRootView();
    }

    @NonNull
    public static LayoutFilterItemAreaPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Static call: no target and a true flag, with the boolean boxed as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15975, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFilterItemAreaPanelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutFilterItemAreaPanelBinding) proxyResult.result;
        }
        // Inflates without attaching so the returned view is the panel root, and adds it by hand
        // afterwards; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_filter_item_area_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
