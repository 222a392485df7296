/*
 * Binds the 28 child views of the widget_main_trade_card layout to typed public fields, with a
 * ConstraintLayout as the root. inflate(LayoutInflater) delegates to the three-argument overload,
 * which inflates the layout, attaches it to the parent when asked, and passes the root to bind.
 * bind looks up every ID in a fixed order and calls the private constructor only after all are
 * found; otherwise it throws with the name of the first missing ID. getRoot, both inflate
 * overloads and bind first offer the call to the Robust PatchProxy and return its result instead
 * when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.common.uilib.HTLinearLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class WidgetMainTradeCardBinding implements ViewBinding {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout call;

    @NonNull
    public final LinearLayout dealTag;

    @NonNull
    public final TextView dealTagText;

    @NonNull
    public final LinearLayout dynamic;

    @NonNull
    public final LinearLayout dynamicAttachment;

    @NonNull
    public final LinearLayout dynamicImageList;

    @NonNull
    public final HorizontalScrollView dynamicImageScroll;

    @NonNull
    public final LinearLayout dynamicTitle;

    @NonNull
    public final LinearLayout dynamicTitleContent;

    @NonNull
    public final LinearLayout dynamicTitleContentLabel;

    @NonNull
    public final TextView dynamicTitleContentLabelText;

    @NonNull
    public final LinearLayout dynamicTitleContentValue;

    @NonNull
    public final TextView dynamicTitleContentValueText;

    @NonNull
    public final TextView dynamicTitleText;

    @NonNull
    public final RelativeLayout dynamicVideo;

    /**
     * Typed as the project's image view class, so bind's cast requires the layout to declare that
     * class under this ID.
     */
    @NonNull
    public final ZZSimpleDraweeView dynamicVideoCover;

    @NonNull
    public final LinearLayout footer;

    /**
     * Typed as a plain View, so any view class under this ID is accepted and callers get only View
     * methods.
     */
    @NonNull
    public final View footerDivider;

    @NonNull
    public final ConstraintLayout footerTools;

    @NonNull
    public final TextView groupTag;

    /**
     * bind casts to this project layout class, so a plain LinearLayout under merchant_card would
     * throw ClassCastException.
     */
    @NonNull
    public final HTLinearLayout merchantCard;

    /**
     * Custom view type; the layout must declare MainMerchantInfo for merchant_info, or the cast in
     * bind fails.
     */
    @NonNull
    public final MainMerchantInfo merchantInfo;

    @NonNull
    public final LinearLayout message;

    /**
     * FlexboxLayout from the flexbox library; bind's cast ties this ID to that class.
     */
    @NonNull
    public final FlexboxLayout recentDynamic;

    /**
     * Like footerDivider, kept as a plain View with no cast in bind.
     */
    @NonNull
    public final View recentDynamicDivider;

    @NonNull
    public final ZZSimpleDraweeView relationshipIcon;

    @NonNull
    public final TextView relationshipText;

    @NonNull
    public final TextView serviceList;

    /**
     * Only bind calls this, and only after checking that every argument is non-null, so every
     * public field is non-null for the life of the instance.
     */
    private WidgetMainTradeCardBinding(
        @NonNull ConstraintLayout rootView, @NonNull LinearLayout call,
        @NonNull LinearLayout dealTag, @NonNull TextView dealTagText,
        @NonNull LinearLayout dynamic, @NonNull LinearLayout dynamicAttachment,
        @NonNull LinearLayout dynamicImageList, @NonNull HorizontalScrollView dynamicImageScroll,
        @NonNull LinearLayout dynamicTitle, @NonNull LinearLayout dynamicTitleContent,
        @NonNull LinearLayout dynamicTitleContentLabel,
        @NonNull TextView dynamicTitleContentLabelText,
        @NonNull LinearLayout dynamicTitleContentValue,
        @NonNull TextView dynamicTitleContentValueText, @NonNull TextView dynamicTitleText,
        @NonNull RelativeLayout dynamicVideo, @NonNull ZZSimpleDraweeView dynamicVideoCover,
        @NonNull LinearLayout footer, @NonNull View footerDivider,
        @NonNull ConstraintLayout footerTools, @NonNull TextView groupTag,
        @NonNull HTLinearLayout merchantCard, @NonNull MainMerchantInfo merchantInfo,
        @NonNull LinearLayout message, @NonNull FlexboxLayout recentDynamic,
        @NonNull View recentDynamicDivider, @NonNull ZZSimpleDraweeView relationshipIcon,
        @NonNull TextView relationshipText, @NonNull TextView serviceList
    ) {
        // Each parameter is stored in the field of the same name; adding a view means changing the
        // fields, this list and the call at the end of bind together.
        this.rootView = rootView;
        this.call = call;
        this.dealTag = dealTag;
        this.dealTagText = dealTagText;
        this.dynamic = dynamic;
        this.dynamicAttachment = dynamicAttachment;
        this.dynamicImageList = dynamicImageList;
        this.dynamicImageScroll = dynamicImageScroll;
        this.dynamicTitle = dynamicTitle;
        this.dynamicTitleContent = dynamicTitleContent;
        this.dynamicTitleContentLabel = dynamicTitleContentLabel;
        this.dynamicTitleContentLabelText = dynamicTitleContentLabelText;
        this.dynamicTitleContentValue = dynamicTitleContentValue;
        this.dynamicTitleContentValueText = dynamicTitleContentValueText;
        this.dynamicTitleText = dynamicTitleText;
        this.dynamicVideo = dynamicVideo;
        this.dynamicVideoCover = dynamicVideoCover;
        this.footer = footer;
        this.footerDivider = footerDivider;
        this.footerTools = footerTools;
        this.groupTag = groupTag;
        this.merchantCard = merchantCard;
        this.merchantInfo = merchantInfo;
        this.message = message;
        this.recentDynamic = recentDynamic;
        this.recentDynamicDivider = recentDynamicDivider;
        this.relationshipIcon = relationshipIcon;
        this.relationshipText = relationshipText;
        this.serviceList = serviceList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Passes no arguments to the proxy; when no patch handles the call, the typed root from
        // getRootLayout is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16297,
            new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Makes no patch check, so it always returns the stored root.
        return rootView;
    }

    @NonNull
    public static WidgetMainTradeCardBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16294,
            new Class[]{LayoutInflater.class}, WidgetMainTradeCardBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeCardBinding) result.result;
        }
        // Inflating with no parent gives the root no layout params from a container and attaches
        // it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMainTradeCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the class array
        // names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
            new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16295,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetMainTradeCardBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeCardBinding) result.result;
        }
        // attachToRoot is kept false so the parent only supplies layout params; attaching is done
        // below, and bind always receives the card's own root.
        View root = inflater.inflate(R.layout.widget_main_trade_card, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMainTradeCardBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16296,
            new Class[]{View.class}, WidgetMainTradeCardBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeCardBinding) result.result;
        }
        // Updated before every lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first miss, so if deal_tag and footer were both absent, only
            // deal_tag would be reported.
            id = R.id.call;
            // findViewById searches the whole subtree under rootView, so how deeply a view is
            // nested does not matter; a view found with another class throws ClassCastException at
            // the cast instead of reaching the NullPointerException below.
            LinearLayout call = (LinearLayout) rootView.findViewById(id);
            if (call == null) {
                break missingId;
            }

            id = R.id.deal_tag;
            LinearLayout dealTag = (LinearLayout) rootView.findViewById(id);
            if (dealTag == null) {
                break missingId;
            }

            id = R.id.deal_tag_text;
            TextView dealTagText = (TextView) rootView.findViewById(id);
            if (dealTagText == null) {
                break missingId;
            }

            id = R.id.dynamic;
            LinearLayout dynamic = (LinearLayout) rootView.findViewById(id);
            if (dynamic == null) {
                break missingId;
            }

            id = R.id.dynamic_attachment;
            LinearLayout dynamicAttachment = (LinearLayout) rootView.findViewById(id);
            if (dynamicAttachment == null) {
                break missingId;
            }

            id = R.id.dynamic_image_list;
            LinearLayout dynamicImageList = (LinearLayout) rootView.findViewById(id);
            if (dynamicImageList == null) {
                break missingId;
            }

            id = R.id.dynamic_image_scroll;
            HorizontalScrollView dynamicImageScroll = (HorizontalScrollView) rootView.findViewById(id);
            if (dynamicImageScroll == null) {
                break missingId;
            }

            id = R.id.dynamic_title;
            LinearLayout dynamicTitle = (LinearLayout) rootView.findViewById(id);
            if (dynamicTitle == null) {
                break missingId;
            }

            id = R.id.dynamic_title_content;
            LinearLayout dynamicTitleContent = (LinearLayout) rootView.findViewById(id);
            if (dynamicTitleContent == null) {
                break missingId;
            }

            id = R.id.dynamic_title_content_label;
            LinearLayout dynamicTitleContentLabel = (LinearLayout) rootView.findViewById(id);
            if (dynamicTitleContentLabel == null) {
                break missingId;
            }

            id = R.id.dynamic_title_content_label_text;
            TextView dynamicTitleContentLabelText = (TextView) rootView.findViewById(id);
            if (dynamicTitleContentLabelText == null) {
                break missingId;
            }

            id = R.id.dynamic_title_content_value;
            LinearLayout dynamicTitleContentValue = (LinearLayout) rootView.findViewById(id);
            if (dynamicTitleContentValue == null) {
                break missingId;
            }

            id = R.id.dynamic_title_content_value_text;
            TextView dynamicTitleContentValueText = (TextView) rootView.findViewById(id);
            if (dynamicTitleContentValueText == null) {
                break missingId;
            }

            id = R.id.dynamic_title_text;
            TextView dynamicTitleText = (TextView) rootView.findViewById(id);
            if (dynamicTitleText == null) {
                break missingId;
            }

            id = R.id.dynamic_video;
            RelativeLayout dynamicVideo = (RelativeLayout) rootView.findViewById(id);
            if (dynamicVideo == null) {
                break missingId;
            }

            id = R.id.dynamic_video_cover;
            ZZSimpleDraweeView dynamicVideoCover = (ZZSimpleDraweeView) rootView.findViewById(id);
            if (dynamicVideoCover == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = (LinearLayout) rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.footer_divider;
            // No cast here, so a view of any class under footer_divider is accepted.
            View footerDivider = rootView.findViewById(id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.footer_tools;
            ConstraintLayout footerTools = (ConstraintLayout) rootView.findViewById(id);
            if (footerTools == null) {
                break missingId;
            }

            id = R.id.group_tag;
            TextView groupTag = (TextView) rootView.findViewById(id);
            if (groupTag == null) {
                break missingId;
            }

            id = R.id.merchant_card;
            // Cast to the project's layout class; the lookup succeeds only if the view exists, and
            // the cast succeeds only if it has that class.
            HTLinearLayout merchantCard = (HTLinearLayout) rootView.findViewById(id);
            if (merchantCard == null) {
                break missingId;
            }

            id = R.id.merchant_info;
            // Cast to the custom MainMerchantInfo type, which the layout must declare under
            // merchant_info.
            MainMerchantInfo merchantInfo = (MainMerchantInfo) rootView.findViewById(id);
            if (merchantInfo == null) {
                break missingId;
            }

            id = R.id.message;
            LinearLayout message = (LinearLayout) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.recent_dynamic;
            // The cast requires the flexbox library's FlexboxLayout under recent_dynamic.
            FlexboxLayout recentDynamic = (FlexboxLayout) rootView.findViewById(id);
            if (recentDynamic == null) {
                break missingId;
            }

            id = R.id.recent_dynamic_divider;
            // Like footerDivider, fetched as a plain View without a cast.
            View recentDynamicDivider = rootView.findViewById(id);
            if (recentDynamicDivider == null) {
                break missingId;
            }

            id = R.id.relationship_icon;
            ZZSimpleDraweeView relationshipIcon = (ZZSimpleDraweeView) rootView.findViewById(id);
            if (relationshipIcon == null) {
                break missingId;
            }

            id = R.id.relationship_text;
            TextView relationshipText = (TextView) rootView.findViewById(id);
            if (relationshipText == null) {
                break missingId;
            }

            id = R.id.service_list;
            TextView serviceList = (TextView) rootView.findViewById(id);
            if (serviceList == null) {
                break missingId;
            }

            // Reached only after all 28 lookups succeed; the root is cast only here, so a root
            // that is not a ConstraintLayout fails only after every child was found.
            return new WidgetMainTradeCardBinding((ConstraintLayout) rootView, call, dealTag,
                dealTagText, dynamic, dynamicAttachment, dynamicImageList, dynamicImageScroll,
                dynamicTitle, dynamicTitleContent, dynamicTitleContentLabel,
                dynamicTitleContentLabelText, dynamicTitleContentValue, dynamicTitleContentValueText,
                dynamicTitleText, dynamicVideo, dynamicVideoCover, footer, footerDivider,
                footerTools, groupTag, merchantCard, merchantInfo, message, recentDynamic,
                recentDynamicDivider, relationshipIcon, relationshipText, serviceList);
        }
        // Reached only through a break; getResourceName turns the stored ID into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
