/*
 * Binds the layout_item_horizontal layout, rooted at a FrameLayout, to typed fields for a
 * ZZSimpleDraweeView, a video-play ImageView and two TextViews. inflate creates the views from the
 * layout resource and passes the root to bind. bind resolves the four children by id in a fixed
 * order and fails on the first one that is missing, reporting its resource name. Every method
 * first offers the call to PatchProxy with the static changeQuickRedirect and returns the
 * redirected result whenever isSupported is true, skipping its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutItemHorizontalBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   public final ZZSimpleDraweeView ivBg;
   @NonNull
   public final ImageView ivVideoPlay;
   /**
    * Private root, exposed as a View through getRoot and as a FrameLayout through getRoot_2.
    */
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final TextView tvDesc;
   @NonNull
   public final TextView tvImageCount;

   private LayoutItemHorizontalBinding(@NonNull FrameLayout rootView, @NonNull ZZSimpleDraweeView ivBg, @NonNull ImageView ivVideoPlay, @NonNull TextView tvDesc, @NonNull TextView tvImageCount) {
      this.rootView = rootView;
      this.ivBg = ivBg;
      this.ivVideoPlay = ivVideoPlay;
      this.tvDesc = tvDesc;
      this.tvImageCount = tvImageCount;
   }

   @NonNull
   public static LayoutItemHorizontalBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 16020, new Class[]{View.class}, LayoutItemHorizontalBinding.class);
      if (result.isSupported) {
         return (LayoutItemHorizontalBinding)result.result;
      } else {
         // Tracks the id being looked up so a missing view can be reported
         int id = R.id.iv_bg;
         // Lookups go iv_bg, iv_video_play, tv_desc, tv_image_count, and each runs only if the
         // previous one succeeded. For example, with tv_desc missing, id holds R.id.tv_desc,
         // tv_image_count is not searched, and the exception names tv_desc.
         ZZSimpleDraweeView ivBg = (ZZSimpleDraweeView)view.findViewById(R.id.iv_bg);
         if (ivBg != null) {
            id = R.id.iv_video_play;
            ImageView ivVideoPlay = (ImageView)view.findViewById(R.id.iv_video_play);
            if (ivVideoPlay != null) {
               id = R.id.tv_desc;
               TextView tvDesc = (TextView)view.findViewById(R.id.tv_desc);
               if (tvDesc != null) {
                  id = R.id.tv_image_count;
                  TextView tvImageCount = (TextView)view.findViewById(R.id.tv_image_count);
                  if (tvImageCount != null) {
                     // The root is cast to FrameLayout only after all four children are found. A
                     // root of another type then throws ClassCastException instead of the
                     // missing-view error.
                     return new LayoutItemHorizontalBinding((FrameLayout)view, ivBg, ivVideoPlay, tvDesc, tvImageCount);
                  }
               }
            }
         }

         // Reached only when some findViewById returned null. getResourceName expands the last
         // tracked id into its package:type/entry name.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static LayoutItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 16018, new Class[]{LayoutInflater.class}, LayoutItemHorizontalBinding.class);
      // Equivalent to the three-argument form with a null parent and no attach.
      return result.isSupported ? (LayoutItemHorizontalBinding)result.result : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, (Object)null, changeQuickRedirect, true, 16019, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemHorizontalBinding.class);
      if (result.isSupported) {
         return (LayoutItemHorizontalBinding)result.result;
      } else {
         // The parent only lets the inflater build layout params for the root. Because attaching
         // is false here, the returned view is the layout's own root, which bind requires.
         View view = inflater.inflate(R.layout.layout_item_horizontal, parent, false);
         if (attachToParent) {
            // A true attachToParent with a null parent fails at this addView call.
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16021, new Class[0], View.class);
      // The fallback returns the stored FrameLayout, typed as View.
      return result.isSupported ? (View)result.result : this.getRoot_2();
   }

   @NonNull
   public FrameLayout getRoot_2() {
      return this.rootView;
   }
}
