/*
 * Binds the fragment_image_preview layout: a SubsamplingScaleImageView for the picture and an
 * included loading layout, which is exposed as a nested SupportBusyProgressDialogBinding. The
 * inflate methods inflate the layout, optionally attach it, and hand the root to bind. bind finds
 * both children and throws, naming the missing ID, if either is absent. getRoot, both inflate
 * methods and bind first consult PatchProxy.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imgContent;

  /**
   * Holds a nested binding rather than a View. bind builds it from the view found under
   * R.id.layout_loading.
   */
  @NonNull
  public final SupportBusyProgressDialogBinding layoutLoading;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imgContent,
      @NonNull SupportBusyProgressDialogBinding layoutLoading) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15160, new Class[0], View.class);
    if(result.isSupported)
		return (View)result.result;
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15157, new Class[]{LayoutInflater.class}, FragmentImagePreviewBinding.class);
    if(result.isSupported)
		return (FragmentImagePreviewBinding)result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15158, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, FragmentImagePreviewBinding.class);
	    if(result.isSupported)
			return (FragmentImagePreviewBinding)result.result;
        
          // Inflates without attaching, then attaches explicitly when asked; parent must be
          // non-null if attachToParent is true.
          View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
          if (attachToParent) {
            parent.addView(root);
          }
          return bind(root);
        
  }

  /**
   * Requires rootView to be a ConstraintLayout and to contain both img_content and layout_loading,
   * in that checking order.
   */
  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15159, new Class[]{View.class}, FragmentImagePreviewBinding.class);
    if(result.isSupported)
		return (FragmentImagePreviewBinding)result.result;
    int id;
    missingId: {
      id = R.id.img_content;
      SubsamplingScaleImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View first so that a missing include gets the same null check and
      // error message as any other ID.
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only once the included view is known to exist, and any exception from the nested bind
      // passes straight out of this method.
      SupportBusyProgressDialogBinding binding_layoutLoading = SupportBusyProgressDialogBinding.bind(layoutLoading);

      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, imgContent,
          binding_layoutLoading);
    }
    // If img_content were absent, id would still hold R.id.img_content, and the thrown message
    // would end with its resource name in the form package:id/img_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
