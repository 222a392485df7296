/*
 * Binds the fragment_clue layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which finds five required child views by id and stores them, with the root, in final
 * fields. getRoot later returns that same root. getRoot, both inflate overloads and bind first ask
 * PatchProxy.proxy for a result and run their own bodies only when it is not supported. A missing
 * child makes bind throw rather than return a partly filled binding.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentClueBinding implements ViewBinding {
  /**
   * One static hook shared by every call in this class: getRoot passes this as receiver with
   * false, the static factories pass null with true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private with its concrete type; getRoot hands it out as a plain View, getRoot_2 as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgClue;

  @NonNull
  public final AppCompatImageView clueSwitch;

  @NonNull
  public final ViewPager2 clueViewpager;

  @NonNull
  public final View selling;

  @NonNull
  public final View wantBuy;

  /**
   * Private, so instances come only from bind, which builds one only after every view below was
   * found.
   */
  private FragmentClueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgClue,
      @NonNull AppCompatImageView clueSwitch, @NonNull ViewPager2 clueViewpager,
      @NonNull View selling, @NonNull View wantBuy) {
    this.rootView = rootView;
    this.bgClue = bgClue;
    this.clueSwitch = clueSwitch;
    this.clueViewpager = clueViewpager;
    this.selling = selling;
    this.wantBuy = wantBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Robust hot-patch hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15072,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // With no patch result, falls back to the typed accessor, so both getters yield the same root
    // object.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15069,
        new Class[]{LayoutInflater.class}, FragmentClueBinding.class);
    if (result.isSupported) {
      return (FragmentClueBinding) result.result;
    }
    // Passes no parent and no attach, so the root gets no parent layout params and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag travels in the argument array boxed as a Byte, 1 for true and 0 for false, while
    // the type array still declares boolean.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15070,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentClueBinding.class);
    if (result.isSupported) {
      return (FragmentClueBinding) result.result;
    }
    // Inflates with attach off even when attachToParent is set, so the returned view is the
    // layout's own root, not the parent, and bind can search it; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_clue, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15071,
        new Class[]{View.class}, FragmentClueBinding.class);
    if (result.isSupported) {
      return (FragmentClueBinding) result.result;
    }
    // Holds the id of the latest lookup, so after a break it names the first view that was
    // missing.
    int id;
    // Each failed lookup breaks to the error path after this block; reaching the return means all
    // five views exist.
    missingId: {
      id = R.id.bg_clue;
      AppCompatImageView bgClue = rootView.findViewById(id);
      if (bgClue == null) {
        break missingId;
      }

      id = R.id.clue_switch;
      AppCompatImageView clueSwitch = rootView.findViewById(id);
      if (clueSwitch == null) {
        break missingId;
      }

      id = R.id.clue_viewpager;
      ViewPager2 clueViewpager = rootView.findViewById(id);
      if (clueViewpager == null) {
        break missingId;
      }

      id = R.id.selling;
      View selling = rootView.findViewById(id);
      if (selling == null) {
        break missingId;
      }

      id = R.id.want_buy;
      View wantBuy = rootView.findViewById(id);
      if (wantBuy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentClueBinding((ConstraintLayout) rootView, bgClue, clueSwitch, clueViewpager,
          selling, wantBuy);
    }
    // Example: if bg_clue and clue_switch are found but clue_viewpager is not, id is still
    // R.id.clue_viewpager and the message ends with its full name in package:id/clue_viewpager
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
