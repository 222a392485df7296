/*
 * Binds the views of the layout_leads_commodity layout to typed final fields, so callers reach
 * them without repeated lookups. Callers get an instance either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a view that is already
 * inflated. bind looks up thirteen child views by id and throws if any of them is absent. Each
 * public method first offers its call to PatchProxy.proxy and, when the proxy reports support,
 * returns the proxy's result instead of running its own body.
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
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.ZennoLioSpanContainsView;
import com.ralsavex.zennolio.common.view.TextViewAnimatedImgSpan;

public final class LayoutLeadsCommodityBinding implements ViewBinding {
    /**
     * Static, so one value serves every instance and every static method. Each public method
     * passes it to PatchProxy.proxy together with the call's arguments and their classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the bound layout. It is private and read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View layoutLineAddress;
    @NonNull
    public final ConstraintLayout layoutRootPrice;
    @NonNull
    public final ClickableRecyclerView machineConditionLabel;
    @NonNull
    public final ClickableRecyclerView rvLabel;
    @NonNull
    public final ZennoLioSpanContainsView spanInfo;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBargainingRecord;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvPostTime;
    @NonNull
    public final TextView tvPriceCommodity;
    @NonNull
    public final TextView tvPricePrefixCommodity;
    @NonNull
    public final TextView tvSubtitleCommodity;
    @NonNull
    public final TextViewAnimatedImgSpan tvTitleCommodity;

    /**
     * Private, so instances come only from bind, which passes views it has already found to be
     * non-null. The constructor stores them without any checks of its own.
     */
    private LayoutLeadsCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutLineAddress, @NonNull ConstraintLayout layoutRootPrice, @NonNull ClickableRecyclerView machineConditionLabel, @NonNull ClickableRecyclerView rvLabel, @NonNull ZennoLioSpanContainsView spanInfo, @NonNull TextView tvAddress, @NonNull TextView tvBargainingRecord, @NonNull TextView tvInfo, @NonNull TextView tvPostTime, @NonNull TextView tvPriceCommodity, @NonNull TextView tvPricePrefixCommodity, @NonNull TextView tvSubtitleCommodity, @NonNull TextViewAnimatedImgSpan tvTitleCommodity) {
        this.rootView = rootView;
        this.layoutLineAddress = layoutLineAddress;
        this.layoutRootPrice = layoutRootPrice;
        this.machineConditionLabel = machineConditionLabel;
        this.rvLabel = rvLabel;
        this.spanInfo = spanInfo;
        this.tvAddress = tvAddress;
        this.tvBargainingRecord = tvBargainingRecord;
        this.tvInfo = tvInfo;
        this.tvPostTime = tvPostTime;
        this.tvPriceCommodity = tvPriceCommodity;
        this.tvPricePrefixCommodity = tvPricePrefixCommodity;
        this.tvSubtitleCommodity = tvSubtitleCommodity;
        this.tvTitleCommodity = tvTitleCommodity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The empty Object and Class arrays describe a call that has no arguments. When the proxy
        // reports support, its result is cast to ConstraintLayout and returned in place of
        // rootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16029, new Class[0],
                View.class);
        if (proxy.isSupported) {
            return (ConstraintLayout) proxy.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutLeadsCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 16026, new Class[]{LayoutInflater.class},
                LayoutLeadsCommodityBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsCommodityBinding) proxy.result;
        }
        // Delegates with a null parent and no attaching. With no parent, the inflater has nothing
        // from which to build layout parameters for the root, and the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeadsCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 or 0, while Boolean.TYPE is listed as its
        // class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 16027, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                LayoutLeadsCommodityBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsCommodityBinding) proxy.result;
        }
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. A non-null parent still supplies the root's layout parameters, and the
        // actual attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_leads_commodity, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing, the exception is thrown while
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static LayoutLeadsCommodityBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 16028, new Class[]{View.class},
                LayoutLeadsCommodityBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsCommodityBinding) proxy.result;
        }

        // Id of the view being looked up; named in the exception if it is absent.
        int missingId;

        // Each step stores its id in missingId before the lookup, so breaking out of the block
        // leaves the id of the first view not found. For example, if tv_info is absent, the seven
        // earlier ids pass, the exception names tv_info, and the later ids are never looked up.
        missing: {
        missingId = R.id.layout_line_address;
        // findViewById searches rootView itself and all of its descendants. If an id is shared by
        // several views, the result is whichever one the search reaches first.
        View layoutLineAddress = rootView.findViewById(R.id.layout_line_address);
        if (layoutLineAddress == null) {
            break missing;
        }

        missingId = R.id.layout_root_price;
        // Assigning the generic result to ConstraintLayout casts it. A view of some other class
        // under this id therefore throws ClassCastException here instead of breaking out.
        ConstraintLayout layoutRootPrice = rootView.findViewById(R.id.layout_root_price);
        if (layoutRootPrice == null) {
            break missing;
        }

        missingId = R.id.machine_condition_label;
        ClickableRecyclerView machineConditionLabel = rootView.findViewById(R.id.machine_condition_label);
        if (machineConditionLabel == null) {
            break missing;
        }

        missingId = R.id.rv_label;
        ClickableRecyclerView rvLabel = rootView.findViewById(R.id.rv_label);
        if (rvLabel == null) {
            break missing;
        }

        missingId = R.id.span_info;
        ZennoLioSpanContainsView spanInfo = rootView.findViewById(R.id.span_info);
        if (spanInfo == null) {
            break missing;
        }

        missingId = R.id.tv_address;
        TextView tvAddress = rootView.findViewById(R.id.tv_address);
        if (tvAddress == null) {
            break missing;
        }

        missingId = R.id.tv_bargaining_record;
        TextView tvBargainingRecord = rootView.findViewById(R.id.tv_bargaining_record);
        if (tvBargainingRecord == null) {
            break missing;
        }

        missingId = R.id.tv_info;
        TextView tvInfo = rootView.findViewById(R.id.tv_info);
        if (tvInfo == null) {
            break missing;
        }

        missingId = R.id.tv_post_time;
        TextView tvPostTime = rootView.findViewById(R.id.tv_post_time);
        if (tvPostTime == null) {
            break missing;
        }

        missingId = R.id.tv_price_commodity;
        TextView tvPriceCommodity = rootView.findViewById(R.id.tv_price_commodity);
        if (tvPriceCommodity == null) {
            break missing;
        }

        missingId = R.id.tv_price_prefix_commodity;
        TextView tvPricePrefixCommodity = rootView.findViewById(R.id.tv_price_prefix_commodity);
        if (tvPricePrefixCommodity == null) {
            break missing;
        }

        missingId = R.id.tv_subtitle_commodity;
        TextView tvSubtitleCommodity = rootView.findViewById(R.id.tv_subtitle_commodity);
        if (tvSubtitleCommodity == null) {
            break missing;
        }

        missingId = R.id.tv_title_commodity;
        TextViewAnimatedImgSpan tvTitleCommodity = rootView.findViewById(R.id.tv_title_commodity);
        if (tvTitleCommodity == null) {
            break missing;
        }

        // Reached only when all thirteen lookups succeed. rootView is cast to ConstraintLayout at
        // this point, so a root of another type fails with ClassCastException only after every
        // lookup has run.
        return new LayoutLeadsCommodityBinding((ConstraintLayout) rootView, layoutLineAddress,
                layoutRootPrice, machineConditionLabel, rvLabel, spanInfo, tvAddress,
                tvBargainingRecord, tvInfo, tvPostTime, tvPriceCommodity,
                tvPricePrefixCommodity, tvSubtitleCommodity, tvTitleCommodity);
        }
        // getResourceName turns the stored id into its full package:type/entry name, so the
        // message identifies the layout entry. The method throws rather than returning a partial
        // binding.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
