/*
 * Binds the layout_banner layout to a holder that exposes its RelativeLayout root and eight
 * looked-up child views: the default image, the title text, the BannerViewPager, two indicator
 * containers, two number indicators and the title bar. inflate builds the view tree, and bind
 * resolves the children in a fixed order inside a labelled block, so the first missing ID ends the
 * lookup and is reported by name. Every public method first offers the call to PatchProxy through
 * the static changeQuickRedirect and falls through to its own body only when the proxy reports the
 * call unsupported.
 */
package com.ralsavex.zennolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.widget.banner.view.BannerViewPager;

import app.resource.values.LayoutResources;
import app.resource.strings.ResourceIds;

public final class LayoutBannerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind assigns the root itself here without a lookup, so this field
     * can never cause the missing-view exception.
     */
    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final ImageView bannerDefaultImage;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final LinearLayout circleIndicator;

    @NonNull
    public final LinearLayout indicatorInside;

    @NonNull
    public final TextView numIndicator;

    @NonNull
    public final TextView numIndicatorInside;

    @NonNull
    public final LinearLayout titleView;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private LayoutBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bannerContainer,
            @NonNull ImageView bannerDefaultImage,
            @NonNull TextView bannerTitle,
            @NonNull BannerViewPager bannerViewPager,
            @NonNull LinearLayout circleIndicator,
            @NonNull LinearLayout indicatorInside,
            @NonNull TextView numIndicator,
            @NonNull TextView numIndicatorInside,
            @NonNull LinearLayout titleView) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerDefaultImage = bannerDefaultImage;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
        this.indicatorInside = indicatorInside;
        this.numIndicator = numIndicator;
        this.numIndicatorInside = numIndicatorInside;
        this.titleView = titleView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12243, new Class[0], View.class);
        // A supported proxy result replaces the RelativeLayout root as the returned view.
        return (View) ((proxyResult.isSupported) ? proxyResult.result : getRootLayout());
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12240, new Class[]{LayoutInflater.class}, LayoutBannerBinding.class);
        // Shorthand for a detached inflation, equivalent to inflate(inflater, null, false) unless
        // a patch answers first.
        return (LayoutBannerBinding) ((proxyResult.isSupported) ? proxyResult.result : inflate(inflater, null, false));
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 12241, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutBannerBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutBannerBinding) proxyResult.result;
        }
        // parent is used only to derive layout params here; the view is attached by addView below
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutResources.layout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12242, new Class[]{View.class}, LayoutBannerBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutBannerBinding) proxyResult.result;
        }
        // The container needs no lookup because it is the root view; the cast throws
        // ClassCastException if the root is not a RelativeLayout.
        RelativeLayout bannerContainer = (RelativeLayout) rootView;
        int id;
        // Each lookup stores its ID in id before searching, and any null result breaks out of this
        // block; reaching the end means all eight were found. For example, if bannerTitle is
        // missing, id still holds ResourceIds.bannerTitle when control leaves the block, so that
        // name is reported even though bannerDefaultImage was found.
        getId: {
        id = ResourceIds.bannerDefaultImage;
        ImageView bannerDefaultImage = (ImageView) rootView.findViewById(id);
        if (bannerDefaultImage == null) {
            break getId;
        }

        id = ResourceIds.bannerTitle;
        TextView bannerTitle = (TextView) rootView.findViewById(id);
        if (bannerTitle == null) {
            break getId;
        }

        id = ResourceIds.bannerViewPager;
        // The explicit cast throws ClassCastException at run time if the view carrying this ID is
        // not a BannerViewPager.
        BannerViewPager bannerViewPager = (BannerViewPager) rootView.findViewById(id);
        if (bannerViewPager == null) {
            break getId;
        }

        id = ResourceIds.circleIndicator;
        LinearLayout circleIndicator = (LinearLayout) rootView.findViewById(id);
        if (circleIndicator == null) {
            break getId;
        }

        id = ResourceIds.indicatorInside;
        LinearLayout indicatorInside = (LinearLayout) rootView.findViewById(id);
        if (indicatorInside == null) {
            break getId;
        }

        // numIndicator and numIndicatorInside are separate IDs, and both are required for bind to
        // succeed.
        id = ResourceIds.numIndicator;
        TextView numIndicator = (TextView) rootView.findViewById(id);
        if (numIndicator == null) {
            break getId;
        }

        id = ResourceIds.numIndicatorInside;
        TextView numIndicatorInside = (TextView) rootView.findViewById(id);
        if (numIndicatorInside == null) {
            break getId;
        }

        id = ResourceIds.titleView;
        LinearLayout titleView = (LinearLayout) rootView.findViewById(id);
        if (titleView == null) {
            break getId;
        }

        // This line is reached only when no break fired, so every argument is non-null; rootView
        // and bannerContainer are the same object.
        return new LayoutBannerBinding((RelativeLayout) rootView, bannerContainer, bannerDefaultImage, bannerTitle, bannerViewPager, circleIndicator, indicatorInside, numIndicator, numIndicatorInside, titleView);
        }
        // This line is reached only through a break; id names the first missing view in lookup
        // order, and getResourceName gives it in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
