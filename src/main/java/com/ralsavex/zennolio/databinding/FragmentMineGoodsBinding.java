/*
 * Binds the fragment_mine_goods layout, whose root is a NestedPtrFrameLayout, to typed fields for
 * a filter host, a LinearLayout, two RecyclerViews and two TextViews. It also exposes
 * ptrFrameLayout, which is the root itself. Inflation goes through the three-argument inflate,
 * which passes the new tree to bind. bind resolves each child id in order and either builds the
 * binding or throws, naming the first id it could not find. Each method first routes the call
 * through PatchProxy with the static changeQuickRedirect and falls back to its own body when the
 * result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class FragmentMineGoodsBinding implements ViewBinding {

  /**
   * Patch hook read by every method; null means PatchProxy handles nothing and the plain bodies
   * run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final NestedScrollableHost layoutFilter;

  @NonNull
  public final LinearLayout llyTrends;

  /**
   * Holds the same object as rootView; bind takes it from the root itself and does not look it up
   * by id.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvMineEvaluate;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvScore;

  private FragmentMineGoodsBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull NestedScrollableHost layoutFilter, @NonNull LinearLayout llyTrends,
      @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvMineEvaluate, @NonNull TextView tvEvaluate,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.llyTrends = llyTrends;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvFilter = rvFilter;
    this.rvMineEvaluate = rvMineEvaluate;
    this.tvEvaluate = tvEvaluate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15244, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (NestedPtrFrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15241, new Class[]{LayoutInflater.class}, FragmentMineGoodsBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineGoodsBinding) proxyResult.result;
    }
    return FragmentMineGoodsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15242, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMineGoodsBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineGoodsBinding) proxyResult.result;
    }
    // Passing false here lets parent supply LayoutParams while the explicit addView below does the
    // attaching; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMineGoodsBinding.bind(root);
  }

  @NonNull
  public static FragmentMineGoodsBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15243, new Class[]{View.class}, FragmentMineGoodsBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineGoodsBinding) proxyResult.result;
    }
    // id is set before each lookup so the code after the labeled block can turn it into a resource
    // name for the error message.
    int id;
    missingId: {
      id = R.id.layout_filter;
      NestedScrollableHost layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.lly_trends;
      LinearLayout llyTrends = rootView.findViewById(id);
      if (llyTrends == null) {
        break missingId;
      }

      // The root is cast here, after layout_filter and lly_trends are found, so a root of another
      // type throws ClassCastException before rv_filter and the later ids are checked.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_mine_evaluate;
      RecyclerView rvMineEvaluate = rootView.findViewById(id);
      if (rvMineEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new FragmentMineGoodsBinding((NestedPtrFrameLayout) rootView, layoutFilter, llyTrends,
          ptrFrameLayout, rvFilter, rvMineEvaluate, tvEvaluate, tvScore);
    }
    // getResourceName gives the package:type/entry form of the failing id, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
