/*
 * Holds typed references to the child views of the layout_mine_evaluate_item layout so callers can
 * reach them without their own lookups. Callers get an instance from inflate, which inflates that
 * layout, optionally adds it to a parent and passes the root on, or from bind directly with an
 * already inflated root. bind looks up 34 child views by ID and throws a NullPointerException
 * naming the first one it cannot find. getRoot, both inflate overloads and bind first ask
 * PatchProxy for a result and return it when the proxy reports the call as supported. Every field
 * is final, so a binding never changes after construction.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class LayoutMineEvaluateItemBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call below; because it is static, one value serves the
   * instance method getRoot and the static factories alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the bound layout, kept as RelativeLayout so getRoot_2 can return it without a cast;
   * bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null, because bind calls the constructor only after
   * each lookup has returned a view.
   */
  @NonNull
  public final FrameLayout fmHead;

  @NonNull
  public final FrameLayout fmReplyHead;

  @NonNull
  public final HTSimpleDraweeView ivHeadBottom;

  @NonNull
  public final HTSimpleDraweeView ivHeadReplyBottom;

  @NonNull
  public final RelativeLayout llyBottom;

  @NonNull
  public final RelativeLayout llyOrder;

  @NonNull
  public final RelativeLayout llyReply;

  @NonNull
  public final RelativeLayout llyStart;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout replyParent;

  /**
   * Declared as FlexboxLayout, so the layout must use that type for this ID; the generic
   * findViewById result is cast on assignment, and a mismatch surfaces as a ClassCastException in
   * bind.
   */
  @NonNull
  public final FlexboxLayout rlReplyUserNameInfo;

  @NonNull
  public final RelativeLayout rlRightContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FlexboxLayout rlUserNameInfo;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvReplyImg;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLatestContent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReplyDataLocation;

  @NonNull
  public final TextView tvReplyIdentity;

  @NonNull
  public final TextView tvReplyLatestContent;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Typed as plain View, so any view class with that ID satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final ZZSimpleDraweeView zdHeader;

  @NonNull
  public final ZZSimpleDraweeView zdReplyHeader;

  @NonNull
  public final AppCompatImageView zzLevel;

  @NonNull
  public final AppCompatImageView zzReplyLevel;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected nulls.
   */
  private LayoutMineEvaluateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmHead, @NonNull FrameLayout fmReplyHead,
      @NonNull HTSimpleDraweeView ivHeadBottom, @NonNull HTSimpleDraweeView ivHeadReplyBottom,
      @NonNull RelativeLayout llyBottom, @NonNull RelativeLayout llyOrder,
      @NonNull RelativeLayout llyReply, @NonNull RelativeLayout llyStart,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout replyParent,
      @NonNull FlexboxLayout rlReplyUserNameInfo, @NonNull RelativeLayout rlRightContent,
      @NonNull RelativeLayout rlTitle, @NonNull FlexboxLayout rlUserNameInfo,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvReplyImg, @NonNull TextView tvData,
      @NonNull TextView tvDetail, @NonNull TextView tvIdentity, @NonNull TextView tvLatestContent,
      @NonNull TextView tvLevel, @NonNull TextView tvLocation, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvReplyDataLocation, @NonNull TextView tvReplyIdentity,
      @NonNull TextView tvReplyLatestContent, @NonNull TextView tvReplyUserName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserScore, @NonNull View viewDot,
      @NonNull ZZSimpleDraweeView zdHeader, @NonNull ZZSimpleDraweeView zdReplyHeader,
      @NonNull AppCompatImageView zzLevel, @NonNull AppCompatImageView zzReplyLevel) {
    this.rootView = rootView;
    this.fmHead = fmHead;
    this.fmReplyHead = fmReplyHead;
    this.ivHeadBottom = ivHeadBottom;
    this.ivHeadReplyBottom = ivHeadReplyBottom;
    this.llyBottom = llyBottom;
    this.llyOrder = llyOrder;
    this.llyReply = llyReply;
    this.llyStart = llyStart;
    this.ratingBar = ratingBar;
    this.replyParent = replyParent;
    this.rlReplyUserNameInfo = rlReplyUserNameInfo;
    this.rlRightContent = rlRightContent;
    this.rlTitle = rlTitle;
    this.rlUserNameInfo = rlUserNameInfo;
    this.rvImg = rvImg;
    this.rvReplyImg = rvReplyImg;
    this.tvData = tvData;
    this.tvDetail = tvDetail;
    this.tvIdentity = tvIdentity;
    this.tvLatestContent = tvLatestContent;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReplyDataLocation = tvReplyDataLocation;
    this.tvReplyIdentity = tvReplyIdentity;
    this.tvReplyLatestContent = tvReplyLatestContent;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
    this.tvUserScore = tvUserScore;
    this.viewDot = viewDot;
    this.zdHeader = zdHeader;
    this.zdReplyHeader = zdReplyHeader;
    this.zzLevel = zzLevel;
    this.zzReplyLevel = zzReplyLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // PatchProxy is consulted first; when it reports the call as supported, its result is returned
    // and the normal path is skipped. Here the receiver is this and the static flag is false,
    // unlike in the static methods below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16061, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // On the normal path this delegates to the narrowly typed accessor, so both accessors return
    // the same object.
    return getRoot_2();
  }

  /**
   * Returns the same root as getRoot but typed as RelativeLayout, and it has no PatchProxy check
   * of its own.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a static method, so no receiver is passed and the static flag is true.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16058, new Class[]{LayoutInflater.class}, LayoutMineEvaluateItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineEvaluateItemBinding) result.result;
    }
    // With a null parent, the root's XML layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a Byte of 1 or 0 in the argument array, while the type array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 16059, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutMineEvaluateItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineEvaluateItemBinding) result.result;
    }
    // The parent is passed so the root gets layout params that fit it, but attaching is always
    // left to the next step; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_mine_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any expected ID fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static LayoutMineEvaluateItemBinding bind(@NonNull View rootView) {
    // bind is the single place that checks the view tree, whether the root came from inflate or
    // from a caller that inflated it elsewhere.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16060, new Class[]{View.class}, LayoutMineEvaluateItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineEvaluateItemBinding) result.result;
    }
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // This labeled block sends any failed lookup to the error path below, and success returns from
    // inside, so the code after the block runs only on failure. Lookups run in field order and
    // stop at the first miss. For example, if fm_head exists but fm_reply_head does not, id still
    // holds R.id.fm_reply_head when the block is left, and the later IDs are never checked.
    missingId: {
      id = R.id.fm_head;
      // findViewById checks rootView itself as well as its descendants, so an ID placed on the
      // root would also match.
      FrameLayout fmHead = rootView.findViewById(R.id.fm_head);
      if (fmHead == null) {
        break missingId;
      }

      id = R.id.fm_reply_head;
      FrameLayout fmReplyHead = rootView.findViewById(R.id.fm_reply_head);
      if (fmReplyHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bottom;
      HTSimpleDraweeView ivHeadBottom = rootView.findViewById(R.id.iv_head_bottom);
      if (ivHeadBottom == null) {
        break missingId;
      }

      id = R.id.iv_head_reply_bottom;
      HTSimpleDraweeView ivHeadReplyBottom = rootView.findViewById(R.id.iv_head_reply_bottom);
      if (ivHeadReplyBottom == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      RelativeLayout llyBottom = rootView.findViewById(R.id.lly_bottom);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_order;
      RelativeLayout llyOrder = rootView.findViewById(R.id.lly_order);
      if (llyOrder == null) {
        break missingId;
      }

      id = R.id.lly_reply;
      RelativeLayout llyReply = rootView.findViewById(R.id.lly_reply);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.lly_start;
      RelativeLayout llyStart = rootView.findViewById(R.id.lly_start);
      if (llyStart == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reply_parent;
      RelativeLayout replyParent = rootView.findViewById(R.id.reply_parent);
      if (replyParent == null) {
        break missingId;
      }

      id = R.id.rl_reply_user_name_info;
      FlexboxLayout rlReplyUserNameInfo = rootView.findViewById(R.id.rl_reply_user_name_info);
      if (rlReplyUserNameInfo == null) {
        break missingId;
      }

      id = R.id.rl_right_content;
      RelativeLayout rlRightContent = rootView.findViewById(R.id.rl_right_content);
      if (rlRightContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_name_info;
      FlexboxLayout rlUserNameInfo = rootView.findViewById(R.id.rl_user_name_info);
      if (rlUserNameInfo == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(R.id.rv_img);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_reply_img;
      RecyclerView rvReplyImg = rootView.findViewById(R.id.rv_reply_img);
      if (rvReplyImg == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(R.id.tv_identity);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_latest_content;
      TextView tvLatestContent = rootView.findViewById(R.id.tv_latest_content);
      if (tvLatestContent == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_reply_data_location;
      TextView tvReplyDataLocation = rootView.findViewById(R.id.tv_reply_data_location);
      if (tvReplyDataLocation == null) {
        break missingId;
      }

      id = R.id.tv_reply_identity;
      TextView tvReplyIdentity = rootView.findViewById(R.id.tv_reply_identity);
      if (tvReplyIdentity == null) {
        break missingId;
      }

      id = R.id.tv_reply_latest_content;
      TextView tvReplyLatestContent = rootView.findViewById(R.id.tv_reply_latest_content);
      if (tvReplyLatestContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_user_name;
      TextView tvReplyUserName = rootView.findViewById(R.id.tv_reply_user_name);
      if (tvReplyUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = rootView.findViewById(R.id.tv_user_score);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(R.id.view_dot);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.zd_header;
      ZZSimpleDraweeView zdHeader = rootView.findViewById(R.id.zd_header);
      if (zdHeader == null) {
        break missingId;
      }

      id = R.id.zd_reply_header;
      ZZSimpleDraweeView zdReplyHeader = rootView.findViewById(R.id.zd_reply_header);
      if (zdReplyHeader == null) {
        break missingId;
      }

      id = R.id.zz_level;
      AppCompatImageView zzLevel = rootView.findViewById(R.id.zz_level);
      if (zzLevel == null) {
        break missingId;
      }

      id = R.id.zz_reply_level;
      AppCompatImageView zzReplyLevel = rootView.findViewById(R.id.zz_reply_level);
      if (zzReplyLevel == null) {
        break missingId;
      }

      // This is reached only after all 34 lookups have succeeded; the root cast still throws a
      // ClassCastException if the given view is not a RelativeLayout, even though every child was
      // found.
      return new LayoutMineEvaluateItemBinding((RelativeLayout) rootView, fmHead, fmReplyHead,
          ivHeadBottom, ivHeadReplyBottom, llyBottom, llyOrder, llyReply, llyStart, ratingBar,
          replyParent, rlReplyUserNameInfo, rlRightContent, rlTitle, rlUserNameInfo, rvImg,
          rvReplyImg, tvData, tvDetail, tvIdentity, tvLatestContent, tvLevel, tvLocation,
          tvOrderStatus, tvReplyDataLocation, tvReplyIdentity, tvReplyLatestContent, tvReplyUserName,
          tvUserName, tvUserScore, viewDot, zdHeader, zdReplyHeader, zzLevel, zzReplyLevel);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message ends in something like id/fm_reply_head rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, in keeping with the non-null contract every
    // field promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
