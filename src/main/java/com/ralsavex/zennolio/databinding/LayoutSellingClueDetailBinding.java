/*
 * Binds the selling clue detail layout, whose root is a HeroConstraintLayout, to typed fields for
 * nine child views of several custom and standard types. inflate creates the layout without
 * attaching and passes its root to bind. bind finds all nine children by id in a fixed order and
 * builds the binding only if none is absent; a failed lookup ends in a NullPointerException naming
 * that view's resource id. Every public method first lets PatchProxy, keyed by the shared static
 * changeQuickRedirect, return a result instead of running the method's own code.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailPublishInfoView;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.TextViewAnimatedImgSpan;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class LayoutSellingClueDetailBinding implements ViewBinding {

    /**
     * One static value for the class, read by each method on entry.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final SellingClueDetailPublishInfoView clueDetailInfo;
    @NonNull
    public final View layoutDashLine;
    @NonNull
    public final LinearLayoutCompat llPrice;
    @NonNull
    public final ClickableRecyclerView machineConditionLabel;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvGoodsSubTitle;
    @NonNull
    public final TextViewAnimatedImgSpan tvGoodsTitle;
    @NonNull
    public final HeroTextView tvPrice;
    @NonNull
    public final TextView tvTrends;

    /**
     * Reachable only from bind, which passes the root cast to HeroConstraintLayout and nine
     * children already checked non-null.
     */
    private LayoutSellingClueDetailBinding(@NonNull HeroConstraintLayout rootView, @NonNull SellingClueDetailPublishInfoView clueDetailInfo, @NonNull View layoutDashLine, @NonNull LinearLayoutCompat llPrice, @NonNull ClickableRecyclerView machineConditionLabel, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsSubTitle, @NonNull TextViewAnimatedImgSpan tvGoodsTitle, @NonNull HeroTextView tvPrice, @NonNull TextView tvTrends) {
        this.rootView = rootView;
        this.clueDetailInfo = clueDetailInfo;
        this.layoutDashLine = layoutDashLine;
        this.llPrice = llPrice;
        this.machineConditionLabel = machineConditionLabel;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsSubTitle = tvGoodsSubTitle;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvPrice = tvPrice;
        this.tvTrends = tvTrends;
    }

    @Override
    @NonNull
    public HeroConstraintLayout getRoot() {
        // A supported proxy result is cast to HeroConstraintLayout and returned; otherwise the
        // root captured in bind is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16149, new Class[0], View.class);
        if (result.isSupported) {
            return (HeroConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutSellingClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16146, new Class[]{LayoutInflater.class}, LayoutSellingClueDetailBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailBinding) result.result;
        }
        // Convenience form with no parent, never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingClueDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16147, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSellingClueDetailBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailBinding) result.result;
        }
        // The parent, if any, only shapes the root's layout params. Attaching is done by hand so
        // the returned binding wraps this layout's root. An attachToParent of true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.layout_selling_clue_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingClueDetailBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16148, new Class[]{View.class}, LayoutSellingClueDetailBinding.class);
        if (result.isSupported) {
            return (LayoutSellingClueDetailBinding) result.result;
        }
        int id;
        // Each step records the id about to be searched, so a break leaves id pointing at the
        // first view not found, and later lookups are skipped.
        missingId:
        {
            id = R.id.clue_detail_info;
            SellingClueDetailPublishInfoView clueDetailInfo = rootView.findViewById(R.id.clue_detail_info);
            if (clueDetailInfo == null) {
                break missingId;
            }

            id = R.id.layout_dash_line;
            // Fetched as a plain View, so any view type with this id passes the check.
            View layoutDashLine = rootView.findViewById(R.id.layout_dash_line);
            if (layoutDashLine == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayoutCompat llPrice = rootView.findViewById(R.id.ll_price);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.machine_condition_label;
            // findViewById's result is cast to the declared type at assignment, so a view with
            // this id but another class throws ClassCastException instead of being reported as
            // missing.
            ClickableRecyclerView machineConditionLabel = rootView.findViewById(R.id.machine_condition_label);
            if (machineConditionLabel == null) {
                break missingId;
            }

            id = R.id.tv_goods_desc;
            TextView tvGoodsDesc = rootView.findViewById(R.id.tv_goods_desc);
            if (tvGoodsDesc == null) {
                break missingId;
            }

            id = R.id.tv_goods_sub_title;
            TextView tvGoodsSubTitle = rootView.findViewById(R.id.tv_goods_sub_title);
            if (tvGoodsSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_goods_title;
            TextViewAnimatedImgSpan tvGoodsTitle = rootView.findViewById(R.id.tv_goods_title);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            id = R.id.tv_price;
            HeroTextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_trends;
            TextView tvTrends = rootView.findViewById(R.id.tv_trends);
            if (tvTrends == null) {
                break missingId;
            }

            // The root is cast here, not looked up; a root that is not a HeroConstraintLayout
            // throws ClassCastException even when every child was found.
            return new LayoutSellingClueDetailBinding((HeroConstraintLayout) rootView, clueDetailInfo, layoutDashLine, llPrice, machineConditionLabel, tvGoodsDesc, tvGoodsSubTitle, tvGoodsTitle, tvPrice, tvTrends);
        }
        // Example: with tv_price absent, the seven lookups before it succeed, id is R.id.tv_price,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
