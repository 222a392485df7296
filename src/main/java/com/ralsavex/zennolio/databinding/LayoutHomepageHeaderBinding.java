/*
 * Binds the layout_homepage_header layout, whose root ConstraintLayout is the only view the
 * binding holds, so bind performs no child lookups. inflate creates the hierarchy from the layout
 * resource and passes the root to bind. getRoot and getRoot_2 both return that root. Each method
 * first lets PatchProxy, given the static changeQuickRedirect, take the call, and returns its
 * result if isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class LayoutHomepageHeaderBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final ConstraintLayout rootView;

   private LayoutHomepageHeaderBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static LayoutHomepageHeaderBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 16012, new Class[]{View.class}, LayoutHomepageHeaderBinding.class);
      if (result.isSupported) {
         return (LayoutHomepageHeaderBinding)result.result;
      } else {
         // A null view fails here with the message rootView. Any root that is not a
         // ConstraintLayout fails at the cast on the next line.
         Objects.requireNonNull(view, "rootView");
         return new LayoutHomepageHeaderBinding((ConstraintLayout)view);
      }
   }

   @NonNull
   public static LayoutHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 16010, new Class[]{LayoutInflater.class}, LayoutHomepageHeaderBinding.class);
      // Same as the three-argument form with a null parent and attachToParent false.
      return result.isSupported ? (LayoutHomepageHeaderBinding)result.result : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, (Object)null, changeQuickRedirect, true, 16011, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutHomepageHeaderBinding.class);
      if (result.isSupported) {
         return (LayoutHomepageHeaderBinding)result.result;
      } else {
         // The parent only shapes the root's layout params. Attaching happens separately below so
         // that bind always gets the inflated root.
         View view = inflater.inflate(R.layout.layout_homepage_header, parent, false);
         if (attachToParent) {
            // Passing attachToParent as true with a null parent fails at this call.
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16013, new Class[0], View.class);
      // The fallback yields the ConstraintLayout held in rootView, typed as View.
      return result.isSupported ? (View)result.result : this.getRoot_2();
   }

   @NonNull
   public ConstraintLayout getRoot_2() {
      return this.rootView;
   }
}
