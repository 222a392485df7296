/*
 * Binds the item layout layout_mine_peers_item to typed, final fields so callers can reach its
 * twenty-six child views without looking them up themselves. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every child by ID and creates the instance through
 * the private constructor, so a binding built there holds only non-null views. Every method first
 * offers its call to PatchProxy through the shared static changeQuickRedirect. When the result
 * reports isSupported, that result is returned and the method's own body is skipped.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.NonScrollableRecyclerView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMinePeersItemBinding implements ViewBinding {
  /**
   * Static, so one value is shared by every instance and static method of the class, and it is
   * handed to each PatchProxy.proxy call. The class never assigns it itself, so any value it holds
   * is set from outside.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and reachable only through getRoot, so a patch for getRoot can replace what callers
   * receive. Unpatched, it is the same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmVideo;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ConstraintLayout layoutBottomSecond;

  /**
   * This field and the other layoutLine and layoutSpace fields are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View layoutLineAddress;

  @NonNull
  public final View layoutLineBottom;

  @NonNull
  public final View layoutLineBrowse;

  @NonNull
  public final View layoutLineEdit;

  @NonNull
  public final View layoutSpaceCatPriceInfo;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyCatPriceInfo;

  @NonNull
  public final LinearLayout llyHot;

  /**
   * Its declared type is NonScrollableRecyclerView even though its name starts with lly like the
   * LinearLayout fields. bind casts the found view to that type.
   */
  @NonNull
  public final NonScrollableRecyclerView llyImgContainer;

  @NonNull
  public final LinearLayout llyMedia;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvCatPriceInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExposure;

  /**
   * Declared as ImageView although its name follows the tv pattern of the TextView fields, so
   * TextView calls such as setText do not compile on it.
   */
  @NonNull
  public final ImageView tvHot;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final TextView tvLatestContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvViolation;

  @NonNull
  public final ZZSimpleDraweeView zzVideoCover;

  /**
   * Private, so instances come only from bind or from a patched method. It stores each argument as
   * given without checks and relies on bind having found all twenty-six children.
   */
  private LayoutMinePeersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmVideo, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout layoutBottomSecond, @NonNull View layoutLineAddress,
      @NonNull View layoutLineBottom, @NonNull View layoutLineBrowse, @NonNull View layoutLineEdit,
      @NonNull View layoutSpaceCatPriceInfo, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyCatPriceInfo, @NonNull LinearLayout llyHot,
      @NonNull NonScrollableRecyclerView llyImgContainer, @NonNull LinearLayout llyMedia,
      @NonNull TextView tvAddress, @NonNull TextView tvBrowse, @NonNull TextView tvCatPriceInfo,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvExposure, @NonNull ImageView tvHot, @NonNull TextView tvHotInfo,
      @NonNull TextView tvLatestContent, @NonNull TextView tvLike, @NonNull TextView tvViolation,
      @NonNull ZZSimpleDraweeView zzVideoCover) {
    this.rootView = rootView;
    this.fmVideo = fmVideo;
    this.ivEdit = ivEdit;
    this.layoutBottomSecond = layoutBottomSecond;
    this.layoutLineAddress = layoutLineAddress;
    this.layoutLineBottom = layoutLineBottom;
    this.layoutLineBrowse = layoutLineBrowse;
    this.layoutLineEdit = layoutLineEdit;
    this.layoutSpaceCatPriceInfo = layoutSpaceCatPriceInfo;
    this.llyBottom = llyBottom;
    this.llyCatPriceInfo = llyCatPriceInfo;
    this.llyHot = llyHot;
    this.llyImgContainer = llyImgContainer;
    this.llyMedia = llyMedia;
    this.tvAddress = tvAddress;
    this.tvBrowse = tvBrowse;
    this.tvCatPriceInfo = tvCatPriceInfo;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvExposure = tvExposure;
    this.tvHot = tvHot;
    this.tvHotInfo = tvHotInfo;
    this.tvLatestContent = tvLatestContent;
    this.tvLike = tvLike;
    this.tvViolation = tvViolation;
    this.zzVideoCover = zzVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Unlike the static methods below, which pass null and true, this call passes the instance and
    // false. The proxy is told View.class, but the result is cast to ConstraintLayout, so a
    // patched result of any other type throws ClassCastException.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16093, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutMinePeersItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16090, new Class[]{LayoutInflater.class}, LayoutMinePeersItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePeersItemBinding)proxyResult.result;
    }
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePeersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array handed to the proxy,
    // while the Class array still lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16091, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMinePeersItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePeersItemBinding)proxyResult.result;
    }
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type without adding the view. Attaching is done separately by addView, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_mine_peers_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePeersItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16092, new Class[]{View.class}, LayoutMinePeersItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePeersItemBinding)proxyResult.result;
    }
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in declaration order and break out at the first null, so only the first missing
    // child is reported even if several are absent. findViewById searches rootView itself and its
    // descendants, and its generic result is cast to the local's type. A view with the right ID
    // but a different class therefore throws ClassCastException instead of reaching this error
    // path.
    missingId: {
      id = R.id.fm_video;
      FrameLayout fmVideo = rootView.findViewById(id);
      if (fmVideo == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_bottom_second;
      ConstraintLayout layoutBottomSecond = rootView.findViewById(id);
      if (layoutBottomSecond == null) {
        break missingId;
      }

      id = R.id.layout_line_address;
      View layoutLineAddress = rootView.findViewById(id);
      if (layoutLineAddress == null) {
        break missingId;
      }

      id = R.id.layout_line_bottom;
      View layoutLineBottom = rootView.findViewById(id);
      if (layoutLineBottom == null) {
        break missingId;
      }

      id = R.id.layout_line_browse;
      View layoutLineBrowse = rootView.findViewById(id);
      if (layoutLineBrowse == null) {
        break missingId;
      }

      id = R.id.layout_line_edit;
      View layoutLineEdit = rootView.findViewById(id);
      if (layoutLineEdit == null) {
        break missingId;
      }

      id = R.id.layout_space_cat_price_info;
      View layoutSpaceCatPriceInfo = rootView.findViewById(id);
      if (layoutSpaceCatPriceInfo == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = rootView.findViewById(id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_cat_price_info;
      LinearLayout llyCatPriceInfo = rootView.findViewById(id);
      if (llyCatPriceInfo == null) {
        break missingId;
      }

      id = R.id.lly_hot;
      LinearLayout llyHot = rootView.findViewById(id);
      if (llyHot == null) {
        break missingId;
      }

      id = R.id.lly_img_container;
      NonScrollableRecyclerView llyImgContainer = rootView.findViewById(id);
      if (llyImgContainer == null) {
        break missingId;
      }

      id = R.id.lly_media;
      LinearLayout llyMedia = rootView.findViewById(id);
      if (llyMedia == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = rootView.findViewById(id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_cat_price_info;
      TextView tvCatPriceInfo = rootView.findViewById(id);
      if (tvCatPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exposure;
      TextView tvExposure = rootView.findViewById(id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      ImageView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_info;
      TextView tvHotInfo = rootView.findViewById(id);
      if (tvHotInfo == null) {
        break missingId;
      }

      id = R.id.tv_latest_content;
      TextView tvLatestContent = rootView.findViewById(id);
      if (tvLatestContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_violation;
      TextView tvViolation = rootView.findViewById(id);
      if (tvViolation == null) {
        break missingId;
      }

      id = R.id.zz_video_cover;
      ZZSimpleDraweeView zzVideoCover = rootView.findViewById(id);
      if (zzVideoCover == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout, and that happens only after every lookup has
      // already run.
      return new LayoutMinePeersItemBinding((ConstraintLayout) rootView, fmVideo, ivEdit,
          layoutBottomSecond, layoutLineAddress, layoutLineBottom, layoutLineBrowse, layoutLineEdit,
          layoutSpaceCatPriceInfo, llyBottom, llyCatPriceInfo, llyHot, llyImgContainer, llyMedia,
          tvAddress, tvBrowse, tvCatPriceInfo, tvComment, tvContent, tvDate, tvExposure, tvHot,
          tvHotInfo, tvLatestContent, tvLike, tvViolation, zzVideoCover);
    }
    // Turns the failing ID into its full resource name so the message names the view rather than a
    // raw integer. For example, if tv_date is the first absent child, the message reads
    // <package>:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
