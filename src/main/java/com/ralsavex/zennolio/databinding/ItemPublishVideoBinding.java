/*
 * Binds the item_publish_video layout, exposing its root ConstraintLayout, a ZZSimpleDraweeView,
 * two HeroTextView fields and an AppCompatImageView. inflate builds the view tree detached,
 * optionally adds it to the parent, then calls bind. bind resolves the four children in order and
 * constructs the binding only if every one is present. Each method returns PatchProxy's result
 * instead of running its own body when that result is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPublishVideoBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZZSimpleDraweeView draweeView;
    @NonNull
    public final HeroTextView imgChange;
    @NonNull
    public final AppCompatImageView imgRemove;
    @NonNull
    public final HeroTextView stateText;

    private ItemPublishVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ZZSimpleDraweeView draweeView, @NonNull HeroTextView imgChange, @NonNull AppCompatImageView imgRemove, @NonNull HeroTextView stateText) {
        this.rootView = rootView;
        this.draweeView = draweeView;
        this.imgChange = imgChange;
        this.imgRemove = imgRemove;
        this.stateText = stateText;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublishVideoBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 15750, new Class[]{View.class}, ItemPublishVideoBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishVideoBinding)proxy.result;
        } else {
            String messagePrefix = "Missing required view with ID: ";
            // The id is recorded before each lookup so a failure can be reported by name: if
            // drawee_view and img_change resolve but img_remove does not, missingViewId is
            // R.id.img_remove when control leaves the nested checks.
            int missingViewId = R.id.drawee_view;
            ZZSimpleDraweeView draweeView = (ZZSimpleDraweeView)view.findViewById(R.id.drawee_view);
            if (draweeView != null) {
                missingViewId = R.id.img_change;
                HeroTextView imgChange = (HeroTextView)view.findViewById(R.id.img_change);
                if (imgChange != null) {
                    missingViewId = R.id.img_remove;
                    // imgRemove is looked up as an AppCompatImageView, unlike imgChange, which is
                    // a HeroTextView; the casts must match the types the layout declares.
                    AppCompatImageView imgRemove = (AppCompatImageView)view.findViewById(R.id.img_remove);
                    if (imgRemove != null) {
                        missingViewId = R.id.state_text;
                        HeroTextView stateText = (HeroTextView)view.findViewById(R.id.state_text);
                        if (stateText != null) {
                            // Only the fully resolved case returns; view itself is cast to
                            // ConstraintLayout as the root.
                            return new ItemPublishVideoBinding((ConstraintLayout)view, draweeView, imgChange, imgRemove, stateText);
                        }
                    }
                }
            }

            // Every earlier null lands here, so only the first missing child is reported even if
            // several are absent.
            String missingId = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException(messagePrefix.concat(missingId));
        }
    }

    @NonNull
    public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 15748, new Class[]{LayoutInflater.class}, ItemPublishVideoBinding.class);
        return proxy.isSupported ? (ItemPublishVideoBinding)proxy.result : inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
        Object[] args = new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 15749, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishVideoBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishVideoBinding)proxy.result;
        } else {
            // The layout is inflated with attachToRoot false so the returned view is its own root,
            // which bind expects; a true attachToParent then needs a non-null parent for addView.
            View view = inflater.inflate(R.layout.item_publish_video, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            return bind(view);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15751, new Class[0], View.class);
        return proxy.isSupported ? (View)proxy.result : this.getRoot_2();
    }
}
