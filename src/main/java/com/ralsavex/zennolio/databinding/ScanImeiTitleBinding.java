/*
 * Binds the scan_imei_title layout, whose top view is a RelativeLayout. bind looks up four child
 * views by id and reuses the root itself as the mediaControl field, so a missing child throws a
 * NullPointerException naming its id while the root can never be reported missing. inflate builds
 * the tree and forwards it to bind, and each public method may return a PatchProxy.proxy result
 * instead of running its body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ScanImeiTitleBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final RelativeLayout mediaControl;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final ImageView switchCam;

  private ScanImeiTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView flashLight, @NonNull RelativeLayout mediaControl,
      @NonNull TextView mediaTitle, @NonNull ImageView switchCam) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flashLight = flashLight;
    this.mediaControl = mediaControl;
    this.mediaTitle = mediaTitle;
    this.switchCam = switchCam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When the proxy supports this call, its result is cast to RelativeLayout and returned in
    // place of rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16213,new Class[0],View.class);
    if (result.isSupported){
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ScanImeiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,16210,new Class[]{LayoutInflater.class},ScanImeiTitleBinding.class);
    if (result.isSupported){
      return (ScanImeiTitleBinding) result.result;
    }
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanImeiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,16211,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},ScanImeiTitleBinding.class);
    if (result.isSupported){
      return (ScanImeiTitleBinding) result.result;
    }
    View root = inflater.inflate(R.layout.scan_imei_title, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanImeiTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,16212,new Class[]{View.class},ScanImeiTitleBinding.class);
    if (result.isSupported){
      return (ScanImeiTitleBinding) result.result;
    }
    // Updated ahead of every findViewById, so it names the lookup that broke out of the block.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.flash_light;
      ImageView flashLight = rootView.findViewById(id);
      if (flashLight == null) {
        break missingId;
      }

      // No lookup here: mediaControl is the root view itself, cast to RelativeLayout. A root of
      // another type throws ClassCastException at this point, after cancel and flash_light are
      // found.
      RelativeLayout mediaControl = (RelativeLayout) rootView;

      id = R.id.media_title;
      TextView mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.switch_cam;
      ImageView switchCam = rootView.findViewById(id);
      if (switchCam == null) {
        break missingId;
      }

      // The same object goes in as rootView and mediaControl, so both fields and getRoot refer to
      // one RelativeLayout.
      return new ScanImeiTitleBinding((RelativeLayout) rootView, cancel, flashLight, mediaControl,
          mediaTitle, switchCam);
    }
    // Example: with cancel, flash_light and media_title present but switch_cam absent, id holds
    // switch_cam's id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
