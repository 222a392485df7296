/*
 * Wraps the inflated publish layout so callers can reach its root ConstraintLayout and three child
 * views through typed fields. Both inflate paths build the view tree and pass its root to bind.
 * bind looks up each child by id and builds the holder only when all three are found; otherwise it
 * throws NullPointerException naming the first id it did not find. Each static method first hands
 * its call to PatchProxy.proxy, and when the proxy reports isSupported it returns the proxy's
 * result and skips its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class FragmentPublishBinding implements ViewBinding {
  /**
   * Static hook that every static factory below passes to PatchProxy.proxy, along with its own
   * fixed numeric argument; the constructor and getRoot do not use it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView imgBanner;

  @NonNull
  public final AppCompatImageView layoutClose;

  @NonNull
  public final LinearLayoutCompat layoutItemRoot;

  /**
   * Private and called only from bind, so a holder exists only once every field has passed a null
   * check.
   */
  private FragmentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZSimpleDraweeView imgBanner, @NonNull AppCompatImageView layoutClose,
      @NonNull LinearLayoutCompat layoutItemRoot) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.layoutClose = layoutClose;
    this.layoutItemRoot = layoutItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 15273, new Class[]{ LayoutInflater.class }, FragmentPublishBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishBinding) proxyResult.result;
    }
    // Passes a null parent and false, so the root comes back attached nowhere and with no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte((attachToParent ? (byte) 1 : (byte) 0)) }, null, changeQuickRedirect, true, 15274, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class }, FragmentPublishBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishBinding) proxyResult.result;
    }
    // Inflating with attach false and then adding by hand still lets the parent shape the root's
    // layout params, while bind receives the layout root rather than the parent; attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 15275, new Class[]{ View.class }, FragmentPublishBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishBinding) proxyResult.result;
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_banner;
      ZZSimpleDraweeView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.layout_close;
      AppCompatImageView layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_item_root;
      LinearLayoutCompat layoutItemRoot = rootView.findViewById(id);
      if (layoutItemRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentPublishBinding((ConstraintLayout) rootView, imgBanner, layoutClose,
          layoutItemRoot);
    }
    // Example: if img_banner is found but layout_close is not, id still holds R.id.layout_close,
    // so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
