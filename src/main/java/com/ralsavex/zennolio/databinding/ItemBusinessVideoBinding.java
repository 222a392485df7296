/*
 * Binds the item_business_video layout, whose FrameLayout root contains a drawee view and an
 * AppCompatTextView. Either inflate overload builds the tree and hands its root to bind, which
 * resolves both children by ID or throws if one is missing. Before running its own body, each
 * public method asks PatchProxy for a result and returns it whenever the proxy marks it supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * Class for Item Business Video view binding
 */
public final class ItemBusinessVideoBinding implements ViewBinding {
	/**
	 * Static redirect handle read by each PatchProxy.proxy call, so it is shared by every method
	 * and instance here.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final FrameLayout rootView;
	@NonNull
	public final ZZSimpleDraweeView draweeView;
	@NonNull
	public final AppCompatTextView tvAd;

	/**
	 * Only bind constructs instances, once draweeView and tvAd are both confirmed non-null.
	 */
	private ItemBusinessVideoBinding(@NonNull FrameLayout rootView,
					@NonNull ZZSimpleDraweeView draweeView, @NonNull AppCompatTextView tvAd) {
		this.rootView = rootView;
		this.draweeView = draweeView;
		this.tvAd = tvAd;
	}

	@Override
	@NonNull
	public View getRoot() {
		{
			// If the proxy supports the call, its result is returned; otherwise the FrameLayout
			// root is returned through getRoot_2.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15356, new Class[0], View.class);
			if (proxyResult.isSupported) {
				return (View) proxyResult.result;
			}
		}
		return getRoot_2();
	}

	@NonNull
	public static ItemBusinessVideoBinding inflate(@NonNull LayoutInflater inflater) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15353, new Class[]{LayoutInflater.class}, ItemBusinessVideoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemBusinessVideoBinding) proxyResult.result;
			}
		}
		// Inflates without a parent and without attaching, so the caller must add the root to a
		// container itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemBusinessVideoBinding inflate(@NonNull LayoutInflater inflater,
									@Nullable ViewGroup parent, boolean attachToParent) {
		{
			// attachToParent is passed to the proxy as a Byte holding 1 or 0, matching the
			// boolean.class entry in the type array.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15354, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemBusinessVideoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemBusinessVideoBinding) proxyResult.result;
			}
		}
		// attachToRoot stays false so the returned view is the item's root for bind; parent only
		// provides layout params here.
		View root = inflater.inflate(R.layout.item_business_video, parent, false);
		// Requires a non-null parent when attachToParent is true; otherwise addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemBusinessVideoBinding bind(@NonNull View rootView) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15355, new Class[]{View.class}, ItemBusinessVideoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemBusinessVideoBinding) proxyResult.result;
			}
		}
		// Set before each lookup so that, after a break, it names the ID that was not found.
		int id;
		// drawee_view is resolved first and tv_ad second; a null result at either step leaves the
		// block with that step's ID. For example, a layout without tv_ad exits with id equal to
		// R.id.tv_ad.
		missingId: {
			id = R.id.drawee_view;
			ZZSimpleDraweeView draweeView = rootView.findViewById(id);
			if (draweeView == null) {
				break missingId;
			}

			id = R.id.tv_ad;
			AppCompatTextView tvAd = rootView.findViewById(id);
			if (tvAd == null) {
				break missingId;
			}

			// The root must be a FrameLayout; any other root type makes this cast throw
			// ClassCastException.
			return new ItemBusinessVideoBinding((FrameLayout) rootView, draweeView, tvAd);
		}
		// getResourceName supplies the readable name of the missing ID for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Typed accessor for the FrameLayout root; getRoot returns the same object as a View.
	 */
	@NonNull
	public FrameLayout getRoot_2() {
		return rootView;
	}
}
