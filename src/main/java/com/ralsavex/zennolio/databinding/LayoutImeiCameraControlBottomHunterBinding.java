/*
 * Binds the layout_imei_camera_control_bottom_hunter layout, rooted at a ZZRelativeLayout, to
 * typed fields for its aspect-ratio text and its CapturePhotoView. inflate turns the layout
 * resource into views and sends the root to bind. bind finds aspect_ratio and then capturePhoto by
 * id, and returns a binding only when both exist; otherwise it throws with the name of the missing
 * one. Before running its own body, each method offers the call to PatchProxy with
 * changeQuickRedirect and returns the redirected result when it is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.scan.imei.view.CapturePhotoView;
import com.ralsavex.uilib.common.ZZRelativeLayout;

public final class LayoutImeiCameraControlBottomHunterBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   public final TextView aspectRatio;
   @NonNull
   public final CapturePhotoView capturePhoto;
   /**
    * Private root, returned as a View by getRoot and as a ZZRelativeLayout by getRoot_2.
    */
   @NonNull
   private final ZZRelativeLayout rootView;

   private LayoutImeiCameraControlBottomHunterBinding(@NonNull ZZRelativeLayout rootView, @NonNull TextView aspectRatio, @NonNull CapturePhotoView capturePhoto) {
      this.rootView = rootView;
      this.aspectRatio = aspectRatio;
      this.capturePhoto = capturePhoto;
   }

   @NonNull
   public static LayoutImeiCameraControlBottomHunterBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 16016, new Class[]{View.class}, LayoutImeiCameraControlBottomHunterBinding.class);
      if (result.isSupported) {
         return (LayoutImeiCameraControlBottomHunterBinding)result.result;
      } else {
         // Tracks the id being looked up so a missing view can be reported
         int id = R.id.aspect_ratio;
         // If aspect_ratio is absent, capturePhoto is never searched and the error names
         // aspect_ratio. If only capturePhoto is absent, id has already moved to
         // R.id.capturePhoto, so the message names that view.
         TextView aspectRatio = (TextView)view.findViewById(R.id.aspect_ratio);
         if (aspectRatio != null) {
            id = R.id.capturePhoto;
            CapturePhotoView capturePhoto = (CapturePhotoView)view.findViewById(R.id.capturePhoto);
            if (capturePhoto != null) {
               // The root cast happens only after both children are found, so a wrong root type
               // throws ClassCastException here rather than the missing-view error.
               return new LayoutImeiCameraControlBottomHunterBinding((ZZRelativeLayout)view, aspectRatio, capturePhoto);
            }
         }

         // Only reached after a failed lookup. The tracked id is resolved to its full resource
         // name for the message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static LayoutImeiCameraControlBottomHunterBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 16014, new Class[]{LayoutInflater.class}, LayoutImeiCameraControlBottomHunterBinding.class);
      // Inflates with no parent and without attaching.
      return result.isSupported ? (LayoutImeiCameraControlBottomHunterBinding)result.result : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutImeiCameraControlBottomHunterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, (Object)null, changeQuickRedirect, true, 16015, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutImeiCameraControlBottomHunterBinding.class);
      if (result.isSupported) {
         return (LayoutImeiCameraControlBottomHunterBinding)result.result;
      } else {
         // The parent is used only for layout params. The root is attached manually below, which
         // keeps the view handed to bind equal to the inflated root.
         View view = inflater.inflate(R.layout.layout_imei_camera_control_bottom_hunter, parent, false);
         if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16017, new Class[0], View.class);
      // The fallback returns the stored ZZRelativeLayout as a plain View.
      return result.isSupported ? (View)result.result : this.getRoot_2();
   }

   @NonNull
   public ZZRelativeLayout getRoot_2() {
      return this.rootView;
   }
}
