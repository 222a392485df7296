/*
 * Binds the fragment_mine_evaluate layout, whose root is a LinearLayout, to typed references for a
 * filter host, two RecyclerViews and two TextViews. The inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding them all or throws, naming the first id it could not find. Every method first offers the
 * call to the Robust PatchProxy through the shared static changeQuickRedirect, and runs its own
 * body only when no patch answers.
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
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class FragmentMineEvaluateBinding implements ViewBinding {

  /**
   * Static patch hook shared by the instance and static methods; while it is null, PatchProxy
   * reports each call unsupported and the method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollableHost layoutFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvMineEvaluate;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvScore;

  private FragmentMineEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollableHost layoutFilter, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvMineEvaluate, @NonNull TextView tvEvaluate,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.rvFilter = rvFilter;
    this.rvMineEvaluate = rvMineEvaluate;
    this.tvEvaluate = tvEvaluate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A patched result replaces rootView and is cast to LinearLayout, so anything else returned
    // here throws ClassCastException.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15240, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMineEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15237, new Class[]{LayoutInflater.class}, FragmentMineEvaluateBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineEvaluateBinding) proxyResult.result;
    }
    // Passing a null parent and false yields a detached root, and the root element's layout
    // attributes get no LayoutParams.
    return FragmentMineEvaluateBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15238, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMineEvaluateBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineEvaluateBinding) proxyResult.result;
    }
    // Inflates with attach set to false so the parent only supplies LayoutParams; the addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMineEvaluateBinding.bind(root);
  }

  @NonNull
  public static FragmentMineEvaluateBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15239, new Class[]{View.class}, FragmentMineEvaluateBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineEvaluateBinding) proxyResult.result;
    }
    // id keeps the last id tried, so after a break it names the view that was not found. For
    // example, if tv_evaluate is absent, the three earlier lookups succeed, id equals
    // R.id.tv_evaluate and the message ends with that resource name.
    int id;
    missingId: {
      id = R.id.layout_filter;
      NestedScrollableHost layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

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

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // LinearLayout raises ClassCastException instead of the missing-id error.
      return new FragmentMineEvaluateBinding((LinearLayout) rootView, layoutFilter, rvFilter,
          rvMineEvaluate, tvEvaluate, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
