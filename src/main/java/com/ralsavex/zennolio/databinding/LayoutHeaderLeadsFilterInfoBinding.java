/*
 * Gives typed access to the layout_header_leads_filter_info layout, whose root is a single
 * TextView that is both the root and tvNum. The inflate overloads build the view from the layout
 * resource and hand it to bind, which wraps it. getRoot returns that same view. Each method first
 * asks PatchProxy whether the redirect in changeQuickRedirect takes the call, and runs its own
 * body only when the returned result is not supported.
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

import java.util.Objects;

public final class LayoutHeaderLeadsFilterInfoBinding implements ViewBinding {
   /**
    * Shared static redirect passed to every PatchProxy.proxy call in this class, for both the
    * static factories and the instance getter.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final TextView rootView;
   @NonNull
   public final TextView tvNum;

   private LayoutHeaderLeadsFilterInfoBinding(@NonNull TextView rootView, @NonNull TextView tvNum) {
      this.rootView = rootView;
      this.tvNum = tvNum;
   }

   @NonNull
   public static LayoutHeaderLeadsFilterInfoBinding bind(@NonNull View view) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 16004, new Class[]{View.class}, LayoutHeaderLeadsFilterInfoBinding.class);
      if (result.isSupported) {
         return (LayoutHeaderLeadsFilterInfoBinding)result.result;
      } else {
         // A null view fails here with a NullPointerException whose message is rootView, before
         // the cast is reached. A non-null view that is not a TextView fails at the cast below
         // with a ClassCastException.
         Objects.requireNonNull(view, "rootView");
         // The root view is itself the number text view
         TextView textView = (TextView)view;
         return new LayoutHeaderLeadsFilterInfoBinding(textView, textView);
      }
   }

   @NonNull
   public static LayoutHeaderLeadsFilterInfoBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 16002, new Class[]{LayoutInflater.class}, LayoutHeaderLeadsFilterInfoBinding.class);
      // Delegates with no parent and no attach, so the inflater has no parent to build layout
      // params for the root.
      return result.isSupported ? (LayoutHeaderLeadsFilterInfoBinding)result.result : inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutHeaderLeadsFilterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, (Object)null, changeQuickRedirect, true, 16003, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutHeaderLeadsFilterInfoBinding.class);
      if (result.isSupported) {
         return (LayoutHeaderLeadsFilterInfoBinding)result.result;
      } else {
         // The parent is passed only so the inflater can create layout params for the root.
         // Attaching is always false here and is done by hand below, so bind always receives the
         // inflated root itself rather than the parent.
         View view = inflater.inflate(R.layout.layout_header_leads_filter_info, parent, false);
         if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(view);
         }

         return bind(view);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16005, new Class[0], View.class);
      // Without a redirect this returns the same view as getRoot_2, typed only as View.
      return result.isSupported ? (View)result.result : this.getRoot_2();
   }

   @NonNull
   public TextView getRoot_2() {
      return this.rootView;
   }
}
