/*
 * Binds the views of the layout_mine_content layout to typed final fields, so callers reach them
 * without repeated lookups. inflate inflates the layout and passes its root to bind, and bind can
 * also wrap a view that is already inflated. bind looks up twenty-four child views by id in a
 * fixed order and throws, naming the first one that is absent. llyParent is not looked up at all:
 * it is the root itself, cast to RelativeLayout. Each public method first offers its call to
 * PatchProxy.proxy and, when the proxy reports support, returns the proxy's result instead of
 * running its own body.
 */
package com.ralsavex.zennolio.databinding;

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

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.BusinessModuleView;
import com.ralsavex.zennolio.business.mine.view.ExpandableTextView;
import com.ralsavex.zennolio.business.mine.view.OrderModuleView;
import com.ralsavex.zennolio.business.publish.widget.FlowLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMineContentBinding implements ViewBinding {
    /**
     * Static, so one value serves every instance and every static method. Each public method
     * passes it to PatchProxy.proxy together with the call's arguments and their classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the bound layout, read only through getRoot. It holds the same object as the public
     * llyParent field.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BusinessModuleView businessView;
    @NonNull
    public final ExpandableTextView expandView;
    @NonNull
    public final FlexboxLayout flExtendValue;
    @NonNull
    public final FlexboxLayout flExtendValueMore;
    @NonNull
    public final ImageView ivInviterCover;
    @NonNull
    public final LinearLayout llyAddress;
    @NonNull
    public final FlowLayout llyAdvantages;
    @NonNull
    public final LinearLayout llyContent;
    @NonNull
    public final LinearLayout llyContentContainer;
    @NonNull
    public final LinearLayout llyContentInfo;
    @NonNull
    public final FlowLayout llyIdentify;
    @NonNull
    public final LinearLayout llyMarquee;
    /**
     * Not found by id: bind fills it with rootView itself, so callers can reach the root either
     * through this field or through getRoot.
     */
    @NonNull
    public final RelativeLayout llyParent;
    @NonNull
    public final LinearLayout llyReferrer;
    @NonNull
    public final FlowLayout llyServiceAbilities;
    @NonNull
    public final TextView marqueeTextView;
    @NonNull
    public final OrderModuleView orderView;
    @NonNull
    public final TextView placeholderTextView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvInfoTips;
    @NonNull
    public final TextView tvReferrer;
    @NonNull
    public final TextView tvReferrerName;
    @NonNull
    public final View viewDot1;
    @NonNull
    public final View viewDot2;
    @NonNull
    public final ZZSimpleDraweeView zzInviter;

    /**
     * Private, so instances come only from bind, after every looked-up view has been checked for
     * null. The constructor stores the references as given.
     */
    private LayoutMineContentBinding(@NonNull RelativeLayout rootView, @NonNull BusinessModuleView businessView, @NonNull ExpandableTextView expandView, @NonNull FlexboxLayout flExtendValue, @NonNull FlexboxLayout flExtendValueMore, @NonNull ImageView ivInviterCover, @NonNull LinearLayout llyAddress, @NonNull FlowLayout llyAdvantages, @NonNull LinearLayout llyContent, @NonNull LinearLayout llyContentContainer, @NonNull LinearLayout llyContentInfo, @NonNull FlowLayout llyIdentify, @NonNull LinearLayout llyMarquee, @NonNull RelativeLayout llyParent, @NonNull LinearLayout llyReferrer, @NonNull FlowLayout llyServiceAbilities, @NonNull TextView marqueeTextView, @NonNull OrderModuleView orderView, @NonNull TextView placeholderTextView, @NonNull TextView tvAddress, @NonNull TextView tvInfoTips, @NonNull TextView tvReferrer, @NonNull TextView tvReferrerName, @NonNull View viewDot1, @NonNull View viewDot2, @NonNull ZZSimpleDraweeView zzInviter) {
        this.rootView = rootView;
        this.businessView = businessView;
        this.expandView = expandView;
        this.flExtendValue = flExtendValue;
        this.flExtendValueMore = flExtendValueMore;
        this.ivInviterCover = ivInviterCover;
        this.llyAddress = llyAddress;
        this.llyAdvantages = llyAdvantages;
        this.llyContent = llyContent;
        this.llyContentContainer = llyContentContainer;
        this.llyContentInfo = llyContentInfo;
        this.llyIdentify = llyIdentify;
        this.llyMarquee = llyMarquee;
        this.llyParent = llyParent;
        this.llyReferrer = llyReferrer;
        this.llyServiceAbilities = llyServiceAbilities;
        this.marqueeTextView = marqueeTextView;
        this.orderView = orderView;
        this.placeholderTextView = placeholderTextView;
        this.tvAddress = tvAddress;
        this.tvInfoTips = tvInfoTips;
        this.tvReferrer = tvReferrer;
        this.tvReferrerName = tvReferrerName;
        this.viewDot1 = viewDot1;
        this.viewDot2 = viewDot2;
        this.zzInviter = zzInviter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The empty Object and Class arrays describe a call that has no arguments. When the proxy
        // reports support, its result is cast to RelativeLayout and returned in place of rootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16053, new Class[0],
                View.class);
        if (proxy.isSupported) {
            return (RelativeLayout) proxy.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutMineContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 16050, new Class[]{LayoutInflater.class},
                LayoutMineContentBinding.class);
        if (proxy.isSupported) {
            return (LayoutMineContentBinding) proxy.result;
        }
        // Delegates with a null parent and no attaching. The root therefore comes back detached
        // and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 or 0, while Boolean.TYPE is listed as its
        // class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 16051, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                LayoutMineContentBinding.class);
        if (proxy.isSupported) {
            return (LayoutMineContentBinding) proxy.result;
        }
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent. A non-null parent still supplies the root's layout parameters, and attaching is
        // done separately just below.
        View root = inflater.inflate(R.layout.layout_mine_content, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws while root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutMineContentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 16052, new Class[]{View.class},
                LayoutMineContentBinding.class);
        if (proxy.isSupported) {
            return (LayoutMineContentBinding) proxy.result;
        }

        // Id of the view being looked up; named in the exception if it is absent.
        int missingId;

        // Each step stores its id in missingId before the lookup, so on a break the id left there
        // belongs to the first view not found. For example, if tv_address is absent, the seventeen
        // earlier ids pass, the exception names tv_address, and tv_info_tips through zz_inviter
        // are never looked up.
        missing: {
        missingId = R.id.business_view;
        // findViewById searches rootView and its descendants only. An id such as tv_address, which
        // LayoutLeadsCommodityBinding also looks up, therefore matches just this layout's view.
        // Assigning the generic result to the declared type casts it, so a view of the wrong class
        // under an id throws ClassCastException rather than breaking out.
        BusinessModuleView businessView = rootView.findViewById(R.id.business_view);
        if (businessView == null) {
            break missing;
        }

        missingId = R.id.expand_view;
        ExpandableTextView expandView = rootView.findViewById(R.id.expand_view);
        if (expandView == null) {
            break missing;
        }

        missingId = R.id.fl_extend_value;
        FlexboxLayout flExtendValue = rootView.findViewById(R.id.fl_extend_value);
        if (flExtendValue == null) {
            break missing;
        }

        missingId = R.id.fl_extend_value_more;
        FlexboxLayout flExtendValueMore = rootView.findViewById(R.id.fl_extend_value_more);
        if (flExtendValueMore == null) {
            break missing;
        }

        missingId = R.id.iv_inviter_cover;
        ImageView ivInviterCover = rootView.findViewById(R.id.iv_inviter_cover);
        if (ivInviterCover == null) {
            break missing;
        }

        missingId = R.id.lly_address;
        LinearLayout llyAddress = rootView.findViewById(R.id.lly_address);
        if (llyAddress == null) {
            break missing;
        }

        missingId = R.id.lly_advantages;
        FlowLayout llyAdvantages = rootView.findViewById(R.id.lly_advantages);
        if (llyAdvantages == null) {
            break missing;
        }

        missingId = R.id.lly_content;
        LinearLayout llyContent = rootView.findViewById(R.id.lly_content);
        if (llyContent == null) {
            break missing;
        }

        missingId = R.id.lly_content_container;
        LinearLayout llyContentContainer = rootView.findViewById(R.id.lly_content_container);
        if (llyContentContainer == null) {
            break missing;
        }

        missingId = R.id.lly_content_info;
        LinearLayout llyContentInfo = rootView.findViewById(R.id.lly_content_info);
        if (llyContentInfo == null) {
            break missing;
        }

        missingId = R.id.lly_identify;
        FlowLayout llyIdentify = rootView.findViewById(R.id.lly_identify);
        if (llyIdentify == null) {
            break missing;
        }

        missingId = R.id.lly_marquee;
        LinearLayout llyMarquee = rootView.findViewById(R.id.lly_marquee);
        if (llyMarquee == null) {
            break missing;
        }

        // Cast with no lookup, so missingId keeps lly_marquee's id. A root that is not a
        // RelativeLayout throws ClassCastException here, after twelve lookups and before
        // lly_referrer and the later ids are checked.
        RelativeLayout llyParent = (RelativeLayout) rootView;

        missingId = R.id.lly_referrer;
        LinearLayout llyReferrer = rootView.findViewById(R.id.lly_referrer);
        if (llyReferrer == null) {
            break missing;
        }

        missingId = R.id.lly_service_abilities;
        FlowLayout llyServiceAbilities = rootView.findViewById(R.id.lly_service_abilities);
        if (llyServiceAbilities == null) {
            break missing;
        }

        // marqueeTextView and placeholderTextView are resource ids written in camelCase. The field
        // names match them exactly rather than being converted from underscores.
        missingId = R.id.marqueeTextView;
        TextView marqueeTextView = rootView.findViewById(R.id.marqueeTextView);
        if (marqueeTextView == null) {
            break missing;
        }

        missingId = R.id.order_view;
        OrderModuleView orderView = rootView.findViewById(R.id.order_view);
        if (orderView == null) {
            break missing;
        }

        missingId = R.id.placeholderTextView;
        TextView placeholderTextView = rootView.findViewById(R.id.placeholderTextView);
        if (placeholderTextView == null) {
            break missing;
        }

        missingId = R.id.tv_address;
        TextView tvAddress = rootView.findViewById(R.id.tv_address);
        if (tvAddress == null) {
            break missing;
        }

        missingId = R.id.tv_info_tips;
        TextView tvInfoTips = rootView.findViewById(R.id.tv_info_tips);
        if (tvInfoTips == null) {
            break missing;
        }

        missingId = R.id.tv_referrer;
        TextView tvReferrer = rootView.findViewById(R.id.tv_referrer);
        if (tvReferrer == null) {
            break missing;
        }

        missingId = R.id.tv_referrer_name;
        TextView tvReferrerName = rootView.findViewById(R.id.tv_referrer_name);
        if (tvReferrerName == null) {
            break missing;
        }

        missingId = R.id.view_dot1;
        View viewDot1 = rootView.findViewById(R.id.view_dot1);
        if (viewDot1 == null) {
            break missing;
        }

        missingId = R.id.view_dot2;
        View viewDot2 = rootView.findViewById(R.id.view_dot2);
        if (viewDot2 == null) {
            break missing;
        }

        // Last lookup in the sequence. The assignment casts to ZZSimpleDraweeView, so a view of
        // another class under zz_inviter throws ClassCastException instead of reaching the
        // missing-view exception.
        missingId = R.id.zz_inviter;
        ZZSimpleDraweeView zzInviter = rootView.findViewById(R.id.zz_inviter);
        if (zzInviter == null) {
            break missing;
        }

        // Reached only once all twenty-four lookups succeed. rootView is passed twice, as the root
        // and as llyParent, so both fields end up holding the same RelativeLayout.
        return new LayoutMineContentBinding((RelativeLayout) rootView, businessView, expandView,
                flExtendValue, flExtendValueMore, ivInviterCover, llyAddress, llyAdvantages,
                llyContent, llyContentContainer, llyContentInfo, llyIdentify, llyMarquee,
                llyParent, llyReferrer, llyServiceAbilities, marqueeTextView, orderView,
                placeholderTextView, tvAddress, tvInfoTips, tvReferrer, tvReferrerName,
                viewDot1, viewDot2, zzInviter);
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message. Any single absent view aborts the whole binding; no partial object is returned.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
