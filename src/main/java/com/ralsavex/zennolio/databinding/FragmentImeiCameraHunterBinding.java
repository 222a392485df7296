/*
 * Holds typed references to the views of the fragment_imei_camera_hunter layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up the camera, the bottom control
 * frame, mongoliaLayer and the tip text by id. If any of them is absent, bind throws a
 * NullPointerException naming the first id it could not find. Every static entry point first asks
 * PatchProxy whether a patch handles the call, and returns that patched result if so.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZFrameLayout;
import com.ralsavex.uilib.common.ZZView;
import com.ralsavex.wizcamera.CameraView;

public final class FragmentImeiCameraHunterBinding implements ViewBinding {
  /**
   * All three static methods hand this redirect to PatchProxy.proxy; the patched result is used
   * only when the returned PatchProxyResult reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ZZFrameLayout controlBottom;

  @NonNull
  public final ZZView mongoliaLayer;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentImeiCameraHunterBinding(@NonNull LinearLayout rootView,
      @NonNull CameraView camera, @NonNull ZZFrameLayout controlBottom,
      @NonNull ZZView mongoliaLayer, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.camera = camera;
    this.controlBottom = controlBottom;
    this.mongoliaLayer = mongoliaLayer;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiCameraHunterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15161, new Class[]{LayoutInflater.class}, FragmentImeiCameraHunterBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCameraHunterBinding) result.result;
    }

    // Delegates with a null parent and no attach, so the inflated root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiCameraHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15162, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentImeiCameraHunterBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCameraHunterBinding) result.result;
    }

    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. A true attachToParent therefore needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_imei_camera_hunter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiCameraHunterBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15163, new Class[]{View.class}, FragmentImeiCameraHunterBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCameraHunterBinding) result.result;
    }

    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found. For
    // example, if only tv_tip is absent, the message ends in that resource's full name, such as
    // package:id/tv_tip.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.control_bottom;
      ZZFrameLayout controlBottom = rootView.findViewById(id);
      if (controlBottom == null) {
        break missingId;
      }

      id = R.id.mongolia_layer;
      ZZView mongoliaLayer = rootView.findViewById(id);
      if (mongoliaLayer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentImeiCameraHunterBinding((LinearLayout) rootView, camera, controlBottom,
          mongoliaLayer, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
