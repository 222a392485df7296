/*
 * Wraps the layout_hero_package_order_view layout, rooted at a HeroConstraintLayout, and exposes
 * its divider, package data container, status text and title text as typed final fields. inflate
 * builds the view hierarchy and passes the root to bind. bind looks up each child by id in a fixed
 * order and either returns a binding that holds all four or throws naming the first id it could
 * not find. Every method first offers the call to PatchProxy with changeQuickRedirect and uses the
 * redirected result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutHeroPackageOrderViewBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   public final View dividerLine;
   @NonNull
   public final LinearLayoutCompat llPackageDataContainer;
   /**
    * Kept private and exposed through getRoot as a View and through getRoot_2 with its concrete
    * type.
    */
   @NonNull
   private final HeroConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView tvPackageStatus;
   @NonNull
   public final AppCompatTextView tvPackageTitle;

   private LayoutHeroPackageOrderViewBinding(@NonNull HeroConstraintLayout rootView, @NonNull View dividerLine, @NonNull LinearLayoutCompat llPackageDataContainer, @NonNull AppCompatTextView tvPackageStatus, @NonNull AppCompatTextView tvPackageTitle) {
      this.rootView = rootView;
      this.dividerLine = dividerLine;
      this.llPackageDataContainer = llPackageDataContainer;
      this.tvPackageStatus = tvPackageStatus;
      this.tvPackageTitle = tvPackageTitle;
   }

   @NonNull
   public static LayoutHeroPackageOrderViewBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 16008, new Class[]{View.class}, LayoutHeroPackageOrderViewBinding.class);
      if (result.isSupported) {
         return (LayoutHeroPackageOrderViewBinding)result.result;
      } else {
         // Tracks the id being looked up so a missing view can be reported
         int id = R.id.divider_line;
         // Lookups run in the order divider, container, status, title and stop at the first null.
         // For example, if the first two are found and tv_package_status is not, id holds
         // R.id.tv_package_status, tv_package_title is never searched, and the message names the
         // status view.
         View dividerLine = view.findViewById(R.id.divider_line);
         if (dividerLine != null) {
            id = R.id.ll_package_data_container;
            LinearLayoutCompat llPackageDataContainer = (LinearLayoutCompat)view.findViewById(R.id.ll_package_data_container);
            if (llPackageDataContainer != null) {
               id = R.id.tv_package_status;
               AppCompatTextView tvPackageStatus = (AppCompatTextView)view.findViewById(R.id.tv_package_status);
               if (tvPackageStatus != null) {
                  id = R.id.tv_package_title;
                  AppCompatTextView tvPackageTitle = (AppCompatTextView)view.findViewById(R.id.tv_package_title);
                  if (tvPackageTitle != null) {
                     // The root is cast only after all four children are found. A root of the
                     // wrong type therefore surfaces here as a ClassCastException, not as a
                     // missing-view error.
                     return new LayoutHeroPackageOrderViewBinding((HeroConstraintLayout)view, dividerLine, llPackageDataContainer, tvPackageStatus, tvPackageTitle);
                  }
               }
            }
         }

         // Reached only when a lookup returned null. getResourceName turns the tracked id into its
         // package:type/entry form for the exception message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @NonNull
   public static LayoutHeroPackageOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 16006, new Class[]{LayoutInflater.class}, LayoutHeroPackageOrderViewBinding.class);
      // Delegates with a null parent and no attach, so the root gets no parent-derived layout
      // params.
      return result.isSupported ? (LayoutHeroPackageOrderViewBinding)result.result : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutHeroPackageOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, (Object)null, changeQuickRedirect, true, 16007, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutHeroPackageOrderViewBinding.class);
      if (result.isSupported) {
         return (LayoutHeroPackageOrderViewBinding)result.result;
      } else {
         // The parent, when given, only supplies layout params. The root is never attached by the
         // inflater, so bind sees the inflated root and not the parent.
         View view = inflater.inflate(R.layout.layout_hero_package_order_view, parent, false);
         if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16009, new Class[0], View.class);
      // The fallback returns the same HeroConstraintLayout as getRoot_2.
      return result.isSupported ? (View)result.result : this.getRoot_2();
   }

   @NonNull
   public HeroConstraintLayout getRoot_2() {
      return this.rootView;
   }
}
