/*
 * Inflates layout_capture_photo_hunter directly into a required parent and exposes its count text
 * and photo image as fields. inflate puts the layout into the parent and then binds against the
 * parent itself, so getRoot returns that parent. bind looks up both children by id and throws with
 * the name of the first one missing. inflate and bind are routed through PatchProxy.proxy first;
 * getRoot is not.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutCapturePhotoHunterBinding implements ViewBinding {
  /**
   * Read by the PatchProxy.proxy calls in inflate and bind; getRoot makes no such call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final View rootView;

  @NonNull
  public final TextView captureCount;

  @NonNull
  public final ImageView capturePhoto;

  private LayoutCapturePhotoHunterBinding(@NonNull View rootView,
      @NonNull TextView captureCount, @NonNull ImageView capturePhoto) {
    this.rootView = rootView;
    this.captureCount = captureCount;
    this.capturePhoto = capturePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCapturePhotoHunterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 15880, new Class[]{LayoutInflater.class, ViewGroup.class}, LayoutCapturePhotoHunterBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutCapturePhotoHunterBinding) proxyResult.result;
    }
    // A null parent fails here with a message naming it, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // returned view, is handed to bind.
    inflater.inflate(R.layout.layout_capture_photo_hunter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCapturePhotoHunterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15881, new Class[]{View.class}, LayoutCapturePhotoHunterBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutCapturePhotoHunterBinding) proxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.capture_count;
      // findViewById searches all of parent's descendants. If parent already holds another view
      // with this id, the first match in traversal order is the one bound.
      TextView captureCount = rootView.findViewById(id);
      if (captureCount == null) {
        break missingId;
      }

      id = R.id.capture_photo;
      // Reached only when captureCount was found, so at most one missing view is ever reported.
      ImageView capturePhoto = rootView.findViewById(id);
      if (capturePhoto == null) {
        break missingId;
      }

      // The binding's root is the parent passed to inflate, not a view created by this layout.
      return new LayoutCapturePhotoHunterBinding((View) rootView, captureCount,
          capturePhoto);
    }
    // id still holds the lookup that failed, so the message names capture_count or capture_photo
    // as the case may be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
