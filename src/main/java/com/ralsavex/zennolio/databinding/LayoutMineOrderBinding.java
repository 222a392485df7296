/*
 * Binds the layout_mine_order layout to typed fields: a ConstraintLayout root that holds a
 * RecyclerView rvCards and a TextView tvTitle. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the two children and
 * throws a NullPointerException naming the first id it cannot find. getRoot, both inflate
 * overloads and bind first call PatchProxy.proxy with the shared changeQuickRedirect field, and
 * return its result when that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMineOrderBinding implements ViewBinding {
  /**
   * Static hook shared by all instances and passed to every proxy call here; it is never assigned
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself, so clContainer and rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvTitle;

  private LayoutMineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvCards,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvCards = rvCards;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16085, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Delegates to getRoot_2, which returns the same root typed as ConstraintLayout.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16082, new Class[]{LayoutInflater.class}, LayoutMineOrderBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderBinding) result.result;
    }
    // Same as inflate(inflater, null, false), so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16083,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutMineOrderBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderBinding) result.result;
    }
    // Passing false keeps inflate's return value as the layout root; the parent is added to
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOrderBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16084, new Class[]{View.class}, LayoutMineOrderBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done for the container: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.rvCards;
      RecyclerView rvCards = rootView.findViewById(id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMineOrderBinding((ConstraintLayout) rootView, clContainer, rvCards,
          tvTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null, for example
    // R.id.tvTitle when rvCards is found but tvTitle is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
