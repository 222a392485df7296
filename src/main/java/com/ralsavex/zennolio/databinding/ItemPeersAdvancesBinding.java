/*
 * Holds direct references to the views of the item_peers_advances layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each required child by ID once
 * and throws if any is absent, so callers read the public fields instead of repeating
 * findViewById. Every public method first offers its call to PatchProxy through the shared static
 * changeQuickRedirect, and returns the proxy's result instead of running its own body whenever
 * that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPeersAdvancesBinding implements ViewBinding {
    /**
     * Static and shared, so the value set here is passed to the PatchProxy.proxy call of every
     * method and every instance of this binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlexboxLayout flexUser;

    @NonNull
    public final FrameLayout fmHead;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final LinearLayout llyLevel;

    @NonNull
    public final RelativeLayout rlBannerTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ZZSimpleDraweeView zdHeader;

    @NonNull
    public final HTSimpleDraweeView zdLevel;

    @NonNull
    public final AutoFitDraweeView zzLevel;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
     * ever null.
     */
    private ItemPeersAdvancesBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FlexboxLayout flexUser,
            @NonNull FrameLayout fmHead,
            @NonNull ImageView followIcon,
            @NonNull LinearLayout llyLevel,
            @NonNull RelativeLayout rlBannerTitle,
            @NonNull TextView tvUserName,
            @NonNull ZZSimpleDraweeView zdHeader,
            @NonNull HTSimpleDraweeView zdLevel,
            @NonNull AutoFitDraweeView zzLevel
    ) {
        this.rootView = rootView;
        this.flexUser = flexUser;
        this.fmHead = fmHead;
        this.followIcon = followIcon;
        this.llyLevel = llyLevel;
        this.rlBannerTitle = rlBannerTitle;
        this.tvUserName = tvUserName;
        this.zdHeader = zdHeader;
        this.zdLevel = zdLevel;
        this.zzLevel = zzLevel;
    }

    @NonNull
    public static ItemPeersAdvancesBinding bind(@NonNull View rootView) {
        // Static methods pass null as the target and true as the static flag, and the fixed number
        // and Class array identify this method to the proxy. If isSupported is set, the cast
        // result is returned and nothing below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15650, new Class[]{View.class},
                ItemPeersAdvancesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersAdvancesBinding) proxyResult.result;
        }

        // id always holds the ID being looked up at that moment. When a lookup fails and breaks
        // out of the labelled block, the message after the block therefore names that one view.
        int id;
        missingId: {
            id = R.id.flex_user;
            FlexboxLayout flexUser = (FlexboxLayout) rootView.findViewById(R.id.flex_user);
            if (flexUser == null) {
                break missingId;
            }

            id = R.id.fm_head;
            FrameLayout fmHead = (FrameLayout) rootView.findViewById(R.id.fm_head);
            if (fmHead == null) {
                break missingId;
            }

            id = R.id.follow_icon;
            ImageView followIcon = (ImageView) rootView.findViewById(R.id.follow_icon);
            if (followIcon == null) {
                break missingId;
            }

            id = R.id.lly_level;
            LinearLayout llyLevel = (LinearLayout) rootView.findViewById(R.id.lly_level);
            if (llyLevel == null) {
                break missingId;
            }

            // There is no lookup here, because the banner title is the root itself. The later cast
            // throws ClassCastException if bind is given a view that is not a RelativeLayout.
            RelativeLayout rlBannerTitle = (RelativeLayout) rootView;

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.zd_header;
            ZZSimpleDraweeView zdHeader = (ZZSimpleDraweeView) rootView.findViewById(R.id.zd_header);
            if (zdHeader == null) {
                break missingId;
            }

            id = R.id.zd_level;
            HTSimpleDraweeView zdLevel = (HTSimpleDraweeView) rootView.findViewById(R.id.zd_level);
            if (zdLevel == null) {
                break missingId;
            }

            id = R.id.zz_level;
            AutoFitDraweeView zzLevel = (AutoFitDraweeView) rootView.findViewById(R.id.zz_level);
            if (zzLevel == null) {
                break missingId;
            }

            // This is reached only when all eight findViewById lookups returned a view.
            return new ItemPeersAdvancesBinding((RelativeLayout) rootView, flexUser, fmHead,
                    followIcon, llyLevel, rlBannerTitle, tvUserName, zdHeader, zdLevel, zzLevel);
        }
        // getResourceName turns the numeric ID into its resource name. For example, a missing
        // tv_user_name is reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPeersAdvancesBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15648, new Class[]{LayoutInflater.class},
                ItemPeersAdvancesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersAdvancesBinding) proxyResult.result;
        }

        // Delegates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15651, new Class[]{},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Returns the same object as getRootView, widened to View to satisfy the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public static ItemPeersAdvancesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so that it fits the
        // Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15649, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemPeersAdvancesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersAdvancesBinding) proxyResult.result;
        }

        // Inflating with attach set to false keeps root as the layout's own root view, which is
        // what bind expects, while parent can still supply layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_peers_advances, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
