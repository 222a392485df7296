/*
 * Binds the item_peer_photo layout: inflate produces the view tree and passes it to bind, which
 * collects the drawee view, the remaining-count text and the tv_ad text into a holder alongside
 * the ConstraintLayout root. bind checks the three ids in order and throws a NullPointerException
 * naming the first one absent. Before doing its own work, each method asks PatchProxy.proxy, using
 * the static changeQuickRedirect, whether it supplies a result, and returns that result when
 * isSupported is true.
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

public final class ItemPeerPhotoBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ZZSimpleDraweeView draweeView;

	@NonNull
	public final TextView remainingCount;

	@NonNull
	public final AppCompatTextView tvAd;

	private ItemPeerPhotoBinding(@NonNull ConstraintLayout rootView,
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
		// Passes this with a false static flag because getRoot is an instance method; otherwise it
		// just returns the ConstraintLayout root.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15639, new Class[]{}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		return getRootLayout();
	}

	/**
	 * One field consulted by every proxy check in the class, static and instance methods alike.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemPeerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15636, new Class[]{LayoutInflater.class}, ItemPeerPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerPhotoBinding) proxyResult.result;
		}
		// Delegates with no parent, so the inflated root gets default layout params and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPeerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean is boxed as a byte, 1 for true and 0 for false, while the class array still
		// lists boolean.class.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 15637, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPeerPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerPhotoBinding) proxyResult.result;
		}
		// Passing false keeps the inflater from attaching; parent, if given, only provides layout
		// params, and the addView below does the attach, throwing if parent is null.
		View root = inflater.inflate(R.layout.item_peer_photo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemPeerPhotoBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15638, new Class[]{View.class}, ItemPeerPhotoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerPhotoBinding) proxyResult.result;
		}
		int id;
		missingId:
		{
			// Each id is assigned just before its lookup so a break leaves id pointing at the
			// failed view; with drawee_view and remaining_count present but tv_ad missing, the
			// message names tv_ad.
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

			// All three views were found; the root must be a ConstraintLayout or this cast throws
			// ClassCastException.
			return new ItemPeerPhotoBinding((ConstraintLayout) rootView, draweeView,
					remainingCount, tvAd);
		}
		// Looks up the full resource name of the recorded id so the exception says which view is
		// missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
