/*
 * Binds the views of the selling-detail publish-info layout, so callers get typed references to
 * its seventeen child views plus the root. Callers get an instance in one of two ways: by
 * inflating the layout with an inflater, optionally adding it to a parent, or by passing an
 * already inflated root to bind, which looks up every child by id. Each public method first asks
 * PatchProxy through the shared changeQuickRedirect field whether a replacement applies, and
 * returns that result instead of running its own body. Binding fails with a NullPointerException
 * naming the first child id that cannot be found.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.SellingDetailPrecisePublishTitleView;
import com.ralsavex.zennolio.business.selling.view.SimplePublishContainsView;

public final class LayoutSellingDetailPublishInfoBinding implements ViewBinding {
    /**
     * Shared by every method here, static and instance alike; each passes it to PatchProxy.proxy,
     * with true for the static factories and false for getRoot, so a single assignment affects the
     * whole class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept private and exposed only through getRoot, so any patched getRoot result can stand in
     * for the stored root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View circleLeft;

    @NonNull
    public final View circleRight;

    @NonNull
    public final SellingDetailPrecisePublishTitleView defectiveTitle;

    @NonNull
    public final AppCompatTextView detailDesc;

    @NonNull
    public final AppCompatImageView headerImgRootBg;

    @NonNull
    public final AppCompatImageView headerImgRootBgTop;

    @NonNull
    public final View line;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final RecyclerView normalInfo;

    @NonNull
    public final SellingDetailPrecisePublishTitleView normalTitle;

    @NonNull
    public final AppCompatTextView notifyTip;

    @NonNull
    public final RecyclerView otherInfo;

    @NonNull
    public final ConstraintLayout precision;

    @NonNull
    public final SimplePublishContainsView simpleInfo;

    @NonNull
    public final RecyclerView simpleInfoOld;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Only bind calls this, after it has checked every argument for null, so the public final
     * fields here are never null once construction finishes.
     */
    private LayoutSellingDetailPublishInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleLeft, @NonNull View circleRight,
      @NonNull SellingDetailPrecisePublishTitleView defectiveTitle,
      @NonNull AppCompatTextView detailDesc, @NonNull AppCompatImageView headerImgRootBg,
      @NonNull AppCompatImageView headerImgRootBgTop, @NonNull View line, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull RecyclerView normalInfo,
      @NonNull SellingDetailPrecisePublishTitleView normalTitle,
      @NonNull AppCompatTextView notifyTip, @NonNull RecyclerView otherInfo,
      @NonNull ConstraintLayout precision, @NonNull SimplePublishContainsView simpleInfo,
      @NonNull RecyclerView simpleInfoOld, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.circleLeft = circleLeft;
        this.circleRight = circleRight;
        this.defectiveTitle = defectiveTitle;
        this.detailDesc = detailDesc;
        this.headerImgRootBg = headerImgRootBg;
        this.headerImgRootBgTop = headerImgRootBgTop;
        this.line = line;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.normalInfo = normalInfo;
        this.normalTitle = normalTitle;
        this.notifyTip = notifyTip;
        this.otherInfo = otherInfo;
        this.precision = precision;
        this.simpleInfo = simpleInfo;
        this.simpleInfoOld = simpleInfoOld;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When no patch handles this call, isSupported is false and the stored root is returned;
        // when a patch handles it, its result is cast to ConstraintLayout and must be one.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16169,
          new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutSellingDetailPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16166,
          new Class[]{LayoutInflater.class}, LayoutSellingDetailPublishInfoBinding.class);
        if (result.isSupported) {
            return (LayoutSellingDetailPublishInfoBinding) result.result;
        }
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingDetailPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed as a Byte of 1 or 0 in the argument array, while the type array
        // still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, changeQuickRedirect, true, 16167,
          new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
          LayoutSellingDetailPublishInfoBinding.class);
        if (result.isSupported) {
            return (LayoutSellingDetailPublishInfoBinding) result.result;
        }
        // Inflating with attachToRoot false but a real parent lets the inflater build layout
        // params from that parent without adding the view, so the add can be done separately
        // below.
        View root = inflater.inflate(R.layout.layout_selling_detail_publish_info, parent, false);
        // Adding here requires a non-null parent whenever attachToParent is true; with a null
        // parent the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingDetailPublishInfoBinding bind(
      @NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16168,
          new Class[]{View.class}, LayoutSellingDetailPublishInfoBinding.class);
        if (result.isSupported) {
            return (LayoutSellingDetailPublishInfoBinding) result.result;
        }
        // Holds the id of the most recent lookup, so when the block is left early it names the
        // exact view that was absent.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return, landing on the
        // error path. Lookups run in a fixed order, so only the first absent id is reported: if
        // circle_left and circle_right exist but defective_title does not, id still equals
        // R.id.defective_title when the break happens.
        missingId:
        {
            id = R.id.circle_left;
            View circleLeft = rootView.findViewById(id);
            if (circleLeft == null) {
                break missingId;
            }

            id = R.id.circle_right;
            View circleRight = rootView.findViewById(id);
            if (circleRight == null) {
                break missingId;
            }

            id = R.id.defective_title;
            SellingDetailPrecisePublishTitleView defectiveTitle =
              rootView.findViewById(id);
            if (defectiveTitle == null) {
                break missingId;
            }

            id = R.id.detail_desc;
            AppCompatTextView detailDesc = rootView.findViewById(id);
            if (detailDesc == null) {
                break missingId;
            }

            id = R.id.header_img_root_bg;
            AppCompatImageView headerImgRootBg = rootView.findViewById(id);
            if (headerImgRootBg == null) {
                break missingId;
            }

            id = R.id.header_img_root_bg_top;
            AppCompatImageView headerImgRootBgTop = rootView.findViewById(id);
            if (headerImgRootBgTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_left;
            View lineLeft = rootView.findViewById(id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.line_right;
            View lineRight = rootView.findViewById(id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.normal_info;
            RecyclerView normalInfo = rootView.findViewById(id);
            if (normalInfo == null) {
                break missingId;
            }

            id = R.id.normal_title;
            SellingDetailPrecisePublishTitleView normalTitle =
              rootView.findViewById(id);
            if (normalTitle == null) {
                break missingId;
            }

            id = R.id.notify_tip;
            AppCompatTextView notifyTip = rootView.findViewById(id);
            if (notifyTip == null) {
                break missingId;
            }

            id = R.id.other_info;
            RecyclerView otherInfo = rootView.findViewById(id);
            if (otherInfo == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, root included, so a nested ConstraintLayout
            // with this id is found however deeply it sits.
            id = R.id.precision;
            ConstraintLayout precision = rootView.findViewById(id);
            if (precision == null) {
                break missingId;
            }

            id = R.id.simple_info;
            SimplePublishContainsView simpleInfo = rootView.findViewById(id);
            if (simpleInfo == null) {
                break missingId;
            }

            id = R.id.simple_info_old;
            RecyclerView simpleInfoOld = rootView.findViewById(id);
            if (simpleInfoOld == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so binding a root of any other type
            // throws ClassCastException even when all children were found.
            return new LayoutSellingDetailPublishInfoBinding((ConstraintLayout) rootView, circleLeft,
              circleRight, defectiveTitle, detailDesc, headerImgRootBg, headerImgRootBgTop, line,
              lineLeft, lineRight, normalInfo, normalTitle, notifyTip, otherInfo, precision,
              simpleInfo, simpleInfoOld, title);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable; an id unknown to these resources would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
