/*
 * Wraps the in-progress quotation header layout: inflate builds the view tree and hands its root
 * to bind, which finds seventeen child views by ID and stores them, with the root, in final fields
 * of a new instance. Every static method and getRoot first offers the call to PatchProxy through
 * the shared changeQuickRedirect field and returns its result when that result is supported.
 * Otherwise the single-argument inflate calls the three-argument one, which ends in bind. bind
 * throws rather than return a partial binding when any child ID is absent.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * Only bind creates instances, because the constructor is private, so every public view field is
 * set once and never changes afterwards.
 */
public final class LayoutQuationInProgressViewBinding implements ViewBinding {
    /**
     * Root of the bound layout, typed as HeroConstraintLayout; getRootView returns it with that
     * type and getRoot returns it as a plain View.
     */
    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView headLabels;

    @NonNull
    public final TextView headName;

    @NonNull
    public final LinearLayoutCompat headNameLi;

    @NonNull
    public final HeroUserAgeView headSubName;

    @NonNull
    public final TextView headerImgMore;

    @NonNull
    public final AppCompatImageView headerImgRootBg;

    @NonNull
    public final TextView headerImgToHim;

    @NonNull
    public final AppCompatTextView headerProgressPrice;

    @NonNull
    public final AppCompatTextView headerProgressPriceTitle;

    @NonNull
    public final AppCompatTextView headerProgressPriceUnit;

    @NonNull
    public final HTSimpleDraweeView ivHeadBottom;

    @NonNull
    public final LinearLayoutCompat labelsLinear;

    @NonNull
    public final FrameLayout rlHead;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView userTransactionInfo;

    @NonNull
    public final FrameLayout userTransactionInfoRoot;

    /**
     * This is the last view bind looks up, so its ID is reported as missing only when every other
     * child has already been found.
     */
    @NonNull
    public final ZZSimpleDraweeView zzUserHeader;

    /**
     * Stores the references and nothing more, with no lookups or null checks; it relies on bind
     * having found every view non-null.
     */
    private LayoutQuationInProgressViewBinding(@NonNull HeroConstraintLayout rootView,
            @NonNull HorizontalScrollView headLabels, @NonNull TextView headName,
            @NonNull LinearLayoutCompat headNameLi, @NonNull HeroUserAgeView headSubName,
            @NonNull TextView headerImgMore, @NonNull AppCompatImageView headerImgRootBg,
            @NonNull TextView headerImgToHim, @NonNull AppCompatTextView headerProgressPrice,
            @NonNull AppCompatTextView headerProgressPriceTitle,
            @NonNull AppCompatTextView headerProgressPriceUnit,
            @NonNull HTSimpleDraweeView ivHeadBottom, @NonNull LinearLayoutCompat labelsLinear,
            @NonNull FrameLayout rlHead, @NonNull TextView tvAddress,
            @NonNull TextView userTransactionInfo, @NonNull FrameLayout userTransactionInfoRoot,
            @NonNull ZZSimpleDraweeView zzUserHeader) {
        this.rootView = rootView;
        this.headLabels = headLabels;
        this.headName = headName;
        this.headNameLi = headNameLi;
        this.headSubName = headSubName;
        this.headerImgMore = headerImgMore;
        this.headerImgRootBg = headerImgRootBg;
        this.headerImgToHim = headerImgToHim;
        this.headerProgressPrice = headerProgressPrice;
        this.headerProgressPriceTitle = headerProgressPriceTitle;
        this.headerProgressPriceUnit = headerProgressPriceUnit;
        this.ivHeadBottom = ivHeadBottom;
        this.labelsLinear = labelsLinear;
        this.rlHead = rlHead;
        this.tvAddress = tvAddress;
        this.userTransactionInfo = userTransactionInfo;
        this.userTransactionInfoRoot = userTransactionInfoRoot;
        this.zzUserHeader = zzUserHeader;
    }

    /**
     * Finds each child of rootView in a fixed order with findViewById, which searches rootView and
     * its descendants, then builds the binding from the results.
     */
    @NonNull
    public static LayoutQuationInProgressViewBinding bind(@NonNull View rootView) {
        // The boxed argument array and parameter type list describe this call to PatchProxy. When
        // it reports isSupported, its result is cast and returned, and none of the lookups below
        // run.
        PatchProxyResult bindProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16128, new Class[]{View.class}, LayoutQuationInProgressViewBinding.class);
        if (bindProxyResult.isSupported) {
            return (LayoutQuationInProgressViewBinding) bindProxyResult.result;
        }

        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block and so skips the return, which
        // leaves id holding the ID that failed. For example, if head_labels is found but head_name
        // is not, id equals R.id.head_name at the break and the exception names that resource.
        missingId: {
            // The order of these steps decides which ID is reported when several are missing: only
            // the first one in this sequence is named.
            id = R.id.head_labels;
            HorizontalScrollView headLabels = rootView.findViewById(id);
            if (headLabels == null) {
                break missingId;
            }

            id = R.id.head_name;
            TextView headName = rootView.findViewById(id);
            if (headName == null) {
                break missingId;
            }

            id = R.id.head_name_li;
            LinearLayoutCompat headNameLi = rootView.findViewById(id);
            if (headNameLi == null) {
                break missingId;
            }

            id = R.id.head_sub_name;
            HeroUserAgeView headSubName = rootView.findViewById(id);
            if (headSubName == null) {
                break missingId;
            }

            id = R.id.header_img_more;
            TextView headerImgMore = rootView.findViewById(id);
            if (headerImgMore == null) {
                break missingId;
            }

            id = R.id.header_img_root_bg;
            AppCompatImageView headerImgRootBg = rootView.findViewById(id);
            if (headerImgRootBg == null) {
                break missingId;
            }

            id = R.id.header_img_to_him;
            TextView headerImgToHim = rootView.findViewById(id);
            if (headerImgToHim == null) {
                break missingId;
            }

            id = R.id.header_progress_price;
            AppCompatTextView headerProgressPrice = rootView.findViewById(id);
            if (headerProgressPrice == null) {
                break missingId;
            }

            id = R.id.header_progress_price_title;
            AppCompatTextView headerProgressPriceTitle = rootView.findViewById(id);
            if (headerProgressPriceTitle == null) {
                break missingId;
            }

            id = R.id.header_progress_price_unit;
            AppCompatTextView headerProgressPriceUnit = rootView.findViewById(id);
            if (headerProgressPriceUnit == null) {
                break missingId;
            }

            id = R.id.iv_head_bottom;
            HTSimpleDraweeView ivHeadBottom = rootView.findViewById(id);
            if (ivHeadBottom == null) {
                break missingId;
            }

            id = R.id.labels_linear;
            LinearLayoutCompat labelsLinear = rootView.findViewById(id);
            if (labelsLinear == null) {
                break missingId;
            }

            id = R.id.rl_head;
            FrameLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.user_transaction_info;
            TextView userTransactionInfo = rootView.findViewById(id);
            if (userTransactionInfo == null) {
                break missingId;
            }

            id = R.id.user_transaction_info_root;
            FrameLayout userTransactionInfoRoot = rootView.findViewById(id);
            if (userTransactionInfoRoot == null) {
                break missingId;
            }

            id = R.id.zz_user_header;
            ZZSimpleDraweeView zzUserHeader = rootView.findViewById(id);
            if (zzUserHeader == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root of another type throws
            // ClassCastException here, not the missing-view exception.
            return new LayoutQuationInProgressViewBinding((HeroConstraintLayout) rootView, headLabels,
                    headName, headNameLi, headSubName, headerImgMore, headerImgRootBg,
                    headerImgToHim, headerProgressPrice, headerProgressPriceTitle,
                    headerProgressPriceUnit, ivHeadBottom, labelsLinear, rlHead, tvAddress,
                    userTransactionInfo, userTransactionInfoRoot, zzUserHeader);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, and it throws itself if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Static and shared by every proxied method of this class, and passed to each PatchProxy call;
     * because it is public, any code can assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static LayoutQuationInProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16126, new Class[]{LayoutInflater.class}, LayoutQuationInProgressViewBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutQuationInProgressViewBinding) inflateProxyResult.result;
        }

        // With a null parent, the inflated root gets no layout parameters from a parent, and false
        // keeps addView from being called on that null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuationInProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits the Object
        // argument array.
        PatchProxyResult inflateProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16127, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutQuationInProgressViewBinding.class);
        if (inflateProxyResult.isSupported) {
            return (LayoutQuationInProgressViewBinding) inflateProxyResult.result;
        }

        // attachToRoot is always false, so inflate returns the layout root itself, which bind
        // needs, rather than the parent. A non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_quation_in_progress_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // the root is already attached to parent.
        return bind(root);
    }

    /**
     * Returns the same stored root as getRoot, but with its concrete type and without a PatchProxy
     * check.
     */
    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is an instance call, so this is passed as the receiver and the static flag is
        // false; a supported result replaces the stored root.
        PatchProxyResult rootProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16129, new Class[0], View.class);
        if (rootProxyResult.isSupported) {
            return (View) rootProxyResult.result;
        }

        return getRootView();
    }
}
