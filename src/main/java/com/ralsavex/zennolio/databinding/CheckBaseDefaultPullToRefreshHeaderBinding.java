/*
 * Binds the check_base_default_pull_to_refresh_header layout: a ZZLinearLayout root holding a
 * ZZImageView and a ZZTextView. Both inflate overloads reach bind, which finds each child by ID in
 * a fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. Each public method returns the
 * PatchProxy.proxy result instead when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

public final class CheckBaseDefaultPullToRefreshHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ZZLinearLayout rootView;
    /**
     * Set once in the constructor from the view with ID image; bind never passes null here.
     */
    @NonNull
    public final ZZImageView image;
    /**
     * Set from the view with ID ptr_default_header_text; bind fails rather than store null.
     */
    @NonNull
    public final ZZTextView ptrDefaultHeaderText;

    private CheckBaseDefaultPullToRefreshHeaderBinding(@NonNull ZZLinearLayout rootView, @NonNull ZZImageView image, @NonNull ZZTextView ptrDefaultHeaderText) {
        this.rootView = rootView;
        this.image = image;
        this.ptrDefaultHeaderText = ptrDefaultHeaderText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless proxied, returns the ZZLinearLayout root, typed as View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14920, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ZZLinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static CheckBaseDefaultPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14917,
                new Class[]{LayoutInflater.class}, CheckBaseDefaultPullToRefreshHeaderBinding.class);
        if (result.isSupported) {
            return (CheckBaseDefaultPullToRefreshHeaderBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBaseDefaultPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14918,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                CheckBaseDefaultPullToRefreshHeaderBinding.class);
        if (result.isSupported) {
            return (CheckBaseDefaultPullToRefreshHeaderBinding) result.result;
        }
// Inflate with false so the returned view is the layout root, then attach by hand; a null parent
// with attachToParent true throws at addView.
View root = inflater.inflate(R.layout.check_base_default_pull_to_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBaseDefaultPullToRefreshHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14919,
                new Class[]{View.class}, CheckBaseDefaultPullToRefreshHeaderBinding.class);
        if (result.isSupported) {
            return (CheckBaseDefaultPullToRefreshHeaderBinding) result.result;
        }
// i always holds the ID currently being looked up, so the error below can name exactly the view
// that was missing.
int i=R.id.image;
ZZImageView image = rootView.findViewById(R.id.image);
          if (image != null) {
        // Updated only after image was found, so a failure from here on is reported against this
        // ID.
        i=R.id.ptr_default_header_text;
ZZTextView ptrDefaultHeaderText = rootView.findViewById(R.id.ptr_default_header_text);
          if (ptrDefaultHeaderText != null) {
              // Both children were found; the root must be a ZZLinearLayout or the cast throws
              // ClassCastException.
              return new CheckBaseDefaultPullToRefreshHeaderBinding((ZZLinearLayout) rootView, image, ptrDefaultHeaderText);
          }
          }
          // Example: image is found but ptr_default_header_text is not, so i is
          // R.id.ptr_default_header_text and the message names that resource in full
          // package:type/entry form.
          String res = rootView.getResources().getResourceName(i);
          throw new NullPointerException("Missing required view with ID: ".concat(res));
    }
}
