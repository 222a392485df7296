/*
 * Binds the error layout to typed fields: a ConstraintLayout root holding three ImageViews and a
 * HeroTextView. The inflate overloads inflate layout_error and pass the root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every child is found.
 * Otherwise it throws with the resource name of the first missing id. Every public method first
 * offers its call to PatchProxy.proxy with the shared changeQuickRedirect and returns that result
 * when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class LayoutErrorBinding implements ViewBinding {
    /**
     * Static hook shared by every PatchProxy.proxy call in this class; instance and static methods
     * alike read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView layoutBack;

    @NonNull
    public final ImageView layoutMore;

    /**
     * The same object as rootView, since bind fills it by casting the root instead of looking it
     * up by id.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final HeroTextView tvTips;

    private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull ImageView layoutBack, @NonNull ImageView layoutMore, @NonNull ConstraintLayout layoutRoot, @NonNull HeroTextView tvTips) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.layoutBack = layoutBack;
        this.layoutMore = layoutMore;
        this.layoutRoot = layoutRoot;
        this.tvTips = tvTips;
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15968, new Class[]{View.class}, LayoutErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutErrorBinding) proxyResult.result;
        }
        // missingId is set just before each lookup, so on failure it names the view that was not
        // found; for example, if img_icon is found but layout_back is not, the message uses the
        // resource name of R.id.layout_back and layout_more is never searched.
        int missingId;
        missingId = R.id.img_icon;
        ImageView imgIcon = rootView.findViewById(R.id.img_icon);
        if (imgIcon != null) {
            missingId = R.id.layout_back;
            ImageView layoutBack = rootView.findViewById(R.id.layout_back);
            if (layoutBack != null) {
                missingId = R.id.layout_more;
                ImageView layoutMore = rootView.findViewById(R.id.layout_more);
                if (layoutMore != null) {
                    // layoutRoot needs no lookup, so missingId is not advanced for it and still
                    // holds R.id.layout_more until tv_tips is searched; a root that is not a
                    // ConstraintLayout fails this cast with ClassCastException.
                    ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                    missingId = R.id.tv_tips;
                    HeroTextView tvTips = rootView.findViewById(R.id.tv_tips);
                    if (tvTips != null) {
                        return new LayoutErrorBinding((ConstraintLayout) rootView, imgIcon, layoutBack, layoutMore, layoutRoot, tvTips);
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null; getResourceName turns the int id
        // into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15966, new Class[]{LayoutInflater.class}, LayoutErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutErrorBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15969, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same view as getRootView, typed as View to satisfy the ViewBinding
        // interface.
        return this.getRootView();
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15967, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutErrorBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutErrorBinding) proxyResult.result;
        }
        // Inflates unattached so the returned view is the layout root; attaching is done
        // afterwards by addView, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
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
