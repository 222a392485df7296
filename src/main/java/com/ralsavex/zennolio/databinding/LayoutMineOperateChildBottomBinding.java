/*
 * Binds the views of the layout_mine_operate_child_bottom layout to typed final fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind. bind looks
 * up eleven child views by id, casts each to its declared type and hands them, with the root, to
 * the private constructor. A missing id ends in a NullPointerException that names it. getRoot,
 * both inflate overloads and bind first pass their arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect field, and return the proxy's result instead of running their own body
 * whenever that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.HeroClueInfoFlipperView;
import com.ralsavex.zennolio.business.mine.view.HeroMineFlipperLabel;
import com.ralsavex.zennolio.common.view.CountDownTimerView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutMineOperateChildBottomBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; it is shared by all instances
   * and is never assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the bound layout; bind casts the view it is given to HeroConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final HeroConstraintLayout rootView;

  @NonNull
  public final HeroMineFlipperLabel flipperImUnreadInfo;

  @NonNull
  public final HeroClueInfoFlipperView flipperInfo;

  @NonNull
  public final View layoutDashLine;

  @NonNull
  public final LinearLayoutCompat llFlipper;

  @NonNull
  public final LinearLayoutCompat llOperate;

  @NonNull
  public final AppCompatTextView operate;

  @NonNull
  public final LinearLayout operateParent;

  @NonNull
  public final HeroConstraintLayout right;

  @NonNull
  public final CountDownTimerView time;

  @NonNull
  public final AppCompatTextView tvCountDownTimeTips;

  @NonNull
  public final AppCompatTextView tvDelete;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null once the object exists.
   */
  private LayoutMineOperateChildBottomBinding(@NonNull HeroConstraintLayout rootView,
      @NonNull HeroMineFlipperLabel flipperImUnreadInfo,
      @NonNull HeroClueInfoFlipperView flipperInfo, @NonNull View layoutDashLine,
      @NonNull LinearLayoutCompat llFlipper, @NonNull LinearLayoutCompat llOperate,
      @NonNull AppCompatTextView operate, @NonNull LinearLayout operateParent,
      @NonNull HeroConstraintLayout right, @NonNull CountDownTimerView time,
      @NonNull AppCompatTextView tvCountDownTimeTips, @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.flipperImUnreadInfo = flipperImUnreadInfo;
    this.flipperInfo = flipperInfo;
    this.layoutDashLine = layoutDashLine;
    this.llFlipper = llFlipper;
    this.llOperate = llOperate;
    this.operate = operate;
    this.operateParent = operateParent;
    this.right = right;
    this.time = time;
    this.tvCountDownTimeTips = tvCountDownTimeTips;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the proxy result is not supported, this falls through to getRoot_2, which returns the
    // same root with its narrower type.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16081, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public HeroConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOperateChildBottomBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16078, new Class[]{LayoutInflater.class},
        LayoutMineOperateChildBottomBinding.class);
    if (result.isSupported) {
      return (LayoutMineOperateChildBottomBinding) result.result;
    }
    // Same as inflate(inflater, null, false): the view comes back detached, and no parent supplies
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOperateChildBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag goes into the argument array boxed as a Byte holding 1 or 0, while its
    // Class entry stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16079,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutMineOperateChildBottomBinding.class);
    if (result.isSupported) {
      return (LayoutMineOperateChildBottomBinding) result.result;
    }
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_mine_operate_child_bottom, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; the root is
    // added before binding, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOperateChildBottomBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16080, new Class[]{View.class}, LayoutMineOperateChildBottomBinding.class);
    if (result.isSupported) {
      return (LayoutMineOperateChildBottomBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and the constructor call is skipped. For example, if layout_dash_line is absent, the first
    // two lookups succeed, id is left as R.id.layout_dash_line, and the exception names it.
    missingId: {
      id = R.id.flipper_im_unread_info;
      HeroMineFlipperLabel flipperImUnreadInfo = rootView.findViewById(id);
      if (flipperImUnreadInfo == null) {
        break missingId;
      }

      id = R.id.flipper_info;
      HeroClueInfoFlipperView flipperInfo = rootView.findViewById(id);
      if (flipperInfo == null) {
        break missingId;
      }

      id = R.id.layout_dash_line;
      View layoutDashLine = rootView.findViewById(id);
      if (layoutDashLine == null) {
        break missingId;
      }

      id = R.id.ll_flipper;
      LinearLayoutCompat llFlipper = rootView.findViewById(id);
      if (llFlipper == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayoutCompat llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.operate;
      AppCompatTextView operate = rootView.findViewById(id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.operateParent;
      LinearLayout operateParent = rootView.findViewById(id);
      if (operateParent == null) {
        break missingId;
      }

      id = R.id.right;
      HeroConstraintLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.time;
      CountDownTimerView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time_tips;
      AppCompatTextView tvCountDownTimeTips = rootView.findViewById(id);
      if (tvCountDownTimeTips == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HeroConstraintLayout; it is
      // reached only after all eleven lookups succeed.
      return new LayoutMineOperateChildBottomBinding((HeroConstraintLayout) rootView,
          flipperImUnreadInfo, flipperInfo, layoutDashLine, llFlipper, llOperate, operate,
          operateParent, right, time, tvCountDownTimeTips, tvDelete);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
