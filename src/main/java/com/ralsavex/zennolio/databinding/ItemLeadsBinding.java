/*
 * Holds direct references to the child views of the R.layout.item_leads layout, so callers can
 * reach them without looking them up again. Either inflate overload leads to bind. bind looks up
 * every required child by id and passes them all to the private constructor. bind can also wrap a
 * view that was inflated elsewhere. getRoot, both inflate overloads and bind first ask PatchProxy,
 * through the shared static changeQuickRedirect, whether another implementation handles the call,
 * and return its result when it is supported. If any required id is missing from the layout, bind
 * throws instead of returning a partial binding.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.leads.view.LeadsCommodityView;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.CountDownTimerView;

public final class ItemLeadsBinding implements ViewBinding {
  /**
   * Shared by all instances and by the static methods, and passed to every PatchProxy.proxy call,
   * which uses it to decide whether the call is redirected. It is public and not final, so it can
   * be assigned from outside this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The top-level view of the layout. bind casts the root it receives to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownTimerView cdtvContent;

  @NonNull
  public final HorizontalScrollView headLabels;

  @NonNull
  public final ImageView imgAvatarFrameUser;

  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final ImageView imgCompanyAuthUser;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayoutCompat labelsLinear;

  @NonNull
  public final LeadsCommodityView layoutCommodity;

  @NonNull
  public final View layoutDashLine;

  @NonNull
  public final View layoutDashLineGrab;

  /**
   * Group is a ConstraintLayout helper that controls the visibility of the views it references; it
   * is not a container. These three Group fields are looked up like any other child.
   */
  @NonNull
  public final Group layoutGroupCountDownTime;

  @NonNull
  public final Group layoutGroupGrab;

  @NonNull
  public final Group layoutGroupUnread;

  @NonNull
  public final View layoutLineUnread;

  @NonNull
  public final View layoutMaskRead;

  @NonNull
  public final View layoutPlaceholderBottom;

  @NonNull
  public final FlexboxLayout layoutRootName;

  @NonNull
  public final View layoutType;

  @NonNull
  public final ClickableRecyclerView rvSourceChatGroup;

  @NonNull
  public final TextView tvContentUnread;

  @NonNull
  public final TextView tvCountDownTimeTips;

  @NonNull
  public final TextView tvInfoUser;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvPriceGrab;

  @NonNull
  public final TextView tvPriceGrabFinal;

  @NonNull
  public final View tvPriceGrabFinalLine;

  @NonNull
  public final TextView tvPricePrefixGrab;

  @NonNull
  public final TextView tvTimeGrab;

  @NonNull
  public final TextView tvTipsSourceChatGroup;

  @NonNull
  public final TextView tvTipsUnread;

  private ItemLeadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownTimerView cdtvContent, @NonNull HorizontalScrollView headLabels,
      @NonNull ImageView imgAvatarFrameUser, @NonNull ImageView imgAvatarUser,
      @NonNull ImageView imgCompanyAuthUser, @NonNull ImageView imgRead,
      @NonNull ImageView imgStatus, @NonNull ImageView imgType,
      @NonNull LinearLayoutCompat labelsLinear, @NonNull LeadsCommodityView layoutCommodity,
      @NonNull View layoutDashLine, @NonNull View layoutDashLineGrab,
      @NonNull Group layoutGroupCountDownTime, @NonNull Group layoutGroupGrab,
      @NonNull Group layoutGroupUnread, @NonNull View layoutLineUnread,
      @NonNull View layoutMaskRead, @NonNull View layoutPlaceholderBottom,
      @NonNull FlexboxLayout layoutRootName, @NonNull View layoutType,
      @NonNull ClickableRecyclerView rvSourceChatGroup, @NonNull TextView tvContentUnread,
      @NonNull TextView tvCountDownTimeTips, @NonNull TextView tvInfoUser,
      @NonNull TextView tvNameUser, @NonNull TextView tvPriceGrab, @NonNull TextView tvPriceGrabFinal,
      @NonNull View tvPriceGrabFinalLine, @NonNull TextView tvPricePrefixGrab,
      @NonNull TextView tvTimeGrab, @NonNull TextView tvTipsSourceChatGroup,
      @NonNull TextView tvTipsUnread) {
    this.rootView = rootView;
    this.cdtvContent = cdtvContent;
    this.headLabels = headLabels;
    this.imgAvatarFrameUser = imgAvatarFrameUser;
    this.imgAvatarUser = imgAvatarUser;
    this.imgCompanyAuthUser = imgCompanyAuthUser;
    this.imgRead = imgRead;
    this.imgStatus = imgStatus;
    this.imgType = imgType;
    this.labelsLinear = labelsLinear;
    this.layoutCommodity = layoutCommodity;
    this.layoutDashLine = layoutDashLine;
    this.layoutDashLineGrab = layoutDashLineGrab;
    this.layoutGroupCountDownTime = layoutGroupCountDownTime;
    this.layoutGroupGrab = layoutGroupGrab;
    this.layoutGroupUnread = layoutGroupUnread;
    this.layoutLineUnread = layoutLineUnread;
    this.layoutMaskRead = layoutMaskRead;
    this.layoutPlaceholderBottom = layoutPlaceholderBottom;
    this.layoutRootName = layoutRootName;
    this.layoutType = layoutType;
    this.rvSourceChatGroup = rvSourceChatGroup;
    this.tvContentUnread = tvContentUnread;
    this.tvCountDownTimeTips = tvCountDownTimeTips;
    this.tvInfoUser = tvInfoUser;
    this.tvNameUser = tvNameUser;
    this.tvPriceGrab = tvPriceGrab;
    this.tvPriceGrabFinal = tvPriceGrabFinal;
    this.tvPriceGrabFinalLine = tvPriceGrabFinalLine;
    this.tvPricePrefixGrab = tvPricePrefixGrab;
    this.tvTimeGrab = tvTimeGrab;
    this.tvTipsSourceChatGroup = tvTipsSourceChatGroup;
    this.tvTipsUnread = tvTipsUnread;
  }

  /**
   * Implements ViewBinding. Unless the call is redirected, it returns the same object as
   * getRootLayout, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    // The empty argument and type arrays describe a call with no parameters. This is an instance
    // method, so the receiver is this and the static flag is false.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15547,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  /**
   * This method does not go through PatchProxy, so it always returns the stored root.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created with no parent and is not attached
   * to anything.
   */
  @NonNull
  public static ItemLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // A static call, so there is no receiver: null is passed and the static flag is true.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15544,
        new Class[]{LayoutInflater.class}, ItemLeadsBinding.class);
    if (result.isSupported) {
      return (ItemLeadsBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and returns the binding that bind builds
   * over the new root.
   */
  @NonNull
  public static ItemLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The primitive flag is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object
    // array. The Class array still lists boolean.class, so the declared types match the real
    // signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15545,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLeadsBinding.class);
    if (result.isSupported) {
      return (ItemLeadsBinding) result.result;
    }
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // not the parent. A non-null parent only supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_leads, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the layout root. With
    // attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated item_leads root. Each required child is checked in a fixed order,
   * and the method throws on the first one that is missing.
   */
  @NonNull
  public static ItemLeadsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15546,
        new Class[]{View.class}, ItemLeadsBinding.class);
    if (result.isSupported) {
      return (ItemLeadsBinding) result.result;
    }
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // a break.
    int id;
    // Each step sets id first and breaks out on null, so the code after the block sees the first
    // missing id in this order. For example, if img_read is absent, id equals R.id.img_read and
    // the later views are never searched.
    missingId: {
      id = R.id.cdtv_content;
      // findViewById searches rootView and all of its descendants. If a view of a different type
      // has this id, the assignment fails with a ClassCastException instead of taking the
      // missing-id path.
      CountDownTimerView cdtvContent = rootView.findViewById(id);
      if (cdtvContent == null) {
        break missingId;
      }

      id = R.id.head_labels;
      HorizontalScrollView headLabels = rootView.findViewById(id);
      if (headLabels == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame_user;
      ImageView imgAvatarFrameUser = rootView.findViewById(id);
      if (imgAvatarFrameUser == null) {
        break missingId;
      }

      id = R.id.img_avatar_user;
      ImageView imgAvatarUser = rootView.findViewById(id);
      if (imgAvatarUser == null) {
        break missingId;
      }

      id = R.id.img_company_auth_user;
      ImageView imgCompanyAuthUser = rootView.findViewById(id);
      if (imgCompanyAuthUser == null) {
        break missingId;
      }

      id = R.id.img_read;
      ImageView imgRead = rootView.findViewById(id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.labels_linear;
      LinearLayoutCompat labelsLinear = rootView.findViewById(id);
      if (labelsLinear == null) {
        break missingId;
      }

      id = R.id.layout_commodity;
      LeadsCommodityView layoutCommodity = rootView.findViewById(id);
      if (layoutCommodity == null) {
        break missingId;
      }

      // This entry and several others are typed as plain View, so a view of any class with that id
      // satisfies the lookup.
      id = R.id.layout_dash_line;
      View layoutDashLine = rootView.findViewById(id);
      if (layoutDashLine == null) {
        break missingId;
      }

      id = R.id.layout_dash_line_grab;
      View layoutDashLineGrab = rootView.findViewById(id);
      if (layoutDashLineGrab == null) {
        break missingId;
      }

      id = R.id.layout_group_count_down_time;
      Group layoutGroupCountDownTime = rootView.findViewById(id);
      if (layoutGroupCountDownTime == null) {
        break missingId;
      }

      id = R.id.layout_group_grab;
      Group layoutGroupGrab = rootView.findViewById(id);
      if (layoutGroupGrab == null) {
        break missingId;
      }

      id = R.id.layout_group_unread;
      Group layoutGroupUnread = rootView.findViewById(id);
      if (layoutGroupUnread == null) {
        break missingId;
      }

      id = R.id.layout_line_unread;
      View layoutLineUnread = rootView.findViewById(id);
      if (layoutLineUnread == null) {
        break missingId;
      }

      id = R.id.layout_mask_read;
      View layoutMaskRead = rootView.findViewById(id);
      if (layoutMaskRead == null) {
        break missingId;
      }

      id = R.id.layout_placeholder_bottom;
      View layoutPlaceholderBottom = rootView.findViewById(id);
      if (layoutPlaceholderBottom == null) {
        break missingId;
      }

      id = R.id.layout_root_name;
      FlexboxLayout layoutRootName = rootView.findViewById(id);
      if (layoutRootName == null) {
        break missingId;
      }

      id = R.id.layout_type;
      View layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      // ClickableRecyclerView is found by id like the other views. Nothing about its adapter or
      // contents is set up here.
      id = R.id.rv_source_chat_group;
      ClickableRecyclerView rvSourceChatGroup = rootView.findViewById(id);
      if (rvSourceChatGroup == null) {
        break missingId;
      }

      id = R.id.tv_content_unread;
      TextView tvContentUnread = rootView.findViewById(id);
      if (tvContentUnread == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time_tips;
      TextView tvCountDownTimeTips = rootView.findViewById(id);
      if (tvCountDownTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_info_user;
      TextView tvInfoUser = rootView.findViewById(id);
      if (tvInfoUser == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = rootView.findViewById(id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_price_grab;
      TextView tvPriceGrab = rootView.findViewById(id);
      if (tvPriceGrab == null) {
        break missingId;
      }

      id = R.id.tv_price_grab_final;
      TextView tvPriceGrabFinal = rootView.findViewById(id);
      if (tvPriceGrabFinal == null) {
        break missingId;
      }

      id = R.id.tv_price_grab_final_line;
      View tvPriceGrabFinalLine = rootView.findViewById(id);
      if (tvPriceGrabFinalLine == null) {
        break missingId;
      }

      id = R.id.tv_price_prefix_grab;
      TextView tvPricePrefixGrab = rootView.findViewById(id);
      if (tvPricePrefixGrab == null) {
        break missingId;
      }

      id = R.id.tv_time_grab;
      TextView tvTimeGrab = rootView.findViewById(id);
      if (tvTimeGrab == null) {
        break missingId;
      }

      id = R.id.tv_tips_source_chat_group;
      TextView tvTipsSourceChatGroup = rootView.findViewById(id);
      if (tvTipsSourceChatGroup == null) {
        break missingId;
      }

      id = R.id.tv_tips_unread;
      TextView tvTipsUnread = rootView.findViewById(id);
      if (tvTipsUnread == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The cast to ConstraintLayout throws a
      // ClassCastException if the root is a different type.
      return new ItemLeadsBinding((ConstraintLayout) rootView, cdtvContent, headLabels,
          imgAvatarFrameUser, imgAvatarUser, imgCompanyAuthUser, imgRead, imgStatus, imgType,
          labelsLinear, layoutCommodity, layoutDashLine, layoutDashLineGrab,
          layoutGroupCountDownTime, layoutGroupGrab, layoutGroupUnread, layoutLineUnread,
          layoutMaskRead, layoutPlaceholderBottom, layoutRootName, layoutType, rvSourceChatGroup,
          tvContentUnread, tvCountDownTimeTips, tvInfoUser, tvNameUser, tvPriceGrab, tvPriceGrabFinal,
          tvPriceGrabFinalLine, tvPricePrefixGrab, tvTimeGrab, tvTipsSourceChatGroup, tvTipsUnread);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
