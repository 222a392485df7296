/*
 * Binds the item_peer_h_photo layout to a holder exposing a ZZSimpleDraweeView, a remaining-count
 * TextView and an AppCompatTextView under a ConstraintLayout root. inflate creates the tree and
 * always ends in bind, which looks up the three views in a fixed order and fails on the first
 * missing one. Each method first passes its arguments to PatchProxy.proxy with the shared static
 * changeQuickRedirect, and returns the proxy's result instead of running its body whenever that
 * result is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPeerHPhotoBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ZZSimpleDraweeView draweeView;

	@NonNull
	public final TextView remainingCount;

	@NonNull
	public final AppCompatTextView tvAd;

	private ItemPeerHPhotoBinding(@NonNull ConstraintLayout rootView,
			@NonNull ZZSimpleDraweeView draweeView, @NonNull TextView remainingCount,
			@NonNull AppCompatTextView tvAd) {
		this.rootView = rootView;
		this.draweeView = draweeView;
		this.remainingCount = remainingCount;
		this.tvAd = tvAd;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Instance call, so this is passed and the static flag is false; the static factories pass
		// null and true.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15635, new Class[]{}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		return getRootLayout();
	}

	/**
	 * Shared by every PatchProxy.proxy call in this class, including the static factories that
	 * have no instance.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemPeerHPhotoBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15632, new Class[]{LayoutInflater.class}, ItemPeerHPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerHPhotoBinding) proxyResult.result;
		}
		// Same as calling the three-argument form with a null parent and attach false, so no
		// layout params come from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPeerHPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent travels as byte 1 or 0 in the argument array, declared as boolean.class.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 15633, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPeerHPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerHPhotoBinding) proxyResult.result;
		}
		// Attach is kept false here so the inflater only borrows parent's layout params; the
		// attach happens through addView, which needs a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.item_peer_h_photo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemPeerHPhotoBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15634, new Class[]{View.class}, ItemPeerHPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerHPhotoBinding) proxyResult.result;
		}
		int id;
		missingId:
		{
			// id is set before each lookup so that on any break it names the view just missed;
			// e.g. if drawee_view is found but remaining_count is not, id holds remaining_count
			// and tv_ad is never looked up.
			id = R.id.drawee_view;
			ZZSimpleDraweeView draweeView = rootView.findViewById(R.id.drawee_view);
			if (draweeView == null) {
				break missingId;
			}

			id = R.id.remaining_count;
			TextView remainingCount = rootView.findViewById(R.id.remaining_count);
			if (remainingCount == null) {
				break missingId;
			}

			id = R.id.tv_ad;
			AppCompatTextView tvAd = rootView.findViewById(R.id.tv_ad);
			if (tvAd == null) {
				break missingId;
			}

			// Reached only after all three lookups succeed; the cast throws ClassCastException if
			// rootView is not a ConstraintLayout.
			return new ItemPeerHPhotoBinding((ConstraintLayout) rootView, draweeView,
					remainingCount, tvAd);
		}
		// Turns the id of the first missing view into its resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
