/*
 * Binds the item_peer_video layout, whose FrameLayout root must contain a ZZSimpleDraweeView with
 * id drawee_view. inflate builds the tree and always returns through bind, which performs that
 * single lookup and either wraps the two views in a holder or throws a NullPointerException naming
 * the missing id. Each method first calls PatchProxy.proxy with the static changeQuickRedirect and
 * returns its result whenever isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPeerVideoBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ZZSimpleDraweeView draweeView;

	private ItemPeerVideoBinding(@NonNull FrameLayout rootView,
			@NonNull ZZSimpleDraweeView draweeView) {
		this.rootView = rootView;
		this.draweeView = draweeView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// getRoot passes this and a false static flag, unlike the static factories below, which
		// pass null and true.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15643, new Class[]{}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		return getRootLayout();
	}

	/**
	 * Consulted by every proxy check here, so assigning it changes the behaviour of all holders
	 * and factories together.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public FrameLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemPeerVideoBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15640, new Class[]{LayoutInflater.class}, ItemPeerVideoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerVideoBinding) proxyResult.result;
		}
		// Equivalent to inflating with a null parent and no attach.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPeerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is carried as byte 1 or 0 in the argument array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 15641, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPeerVideoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerVideoBinding) proxyResult.result;
		}
		// The inflater is told not to attach, so parent only contributes layout params; attaching
		// is left to addView, which needs parent to be non-null.
		View root = inflater.inflate(R.layout.item_peer_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemPeerVideoBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15642, new Class[]{View.class}, ItemPeerVideoBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeerVideoBinding) proxyResult.result;
		}
		int id;
		missingId:
		{
			// drawee_view is the only required child; when it is absent the id is recorded and
			// control leaves the labelled block.
			ZZSimpleDraweeView draweeView = rootView.findViewById(R.id.drawee_view);
			if (draweeView == null) {
				id = R.id.drawee_view;
				break missingId;
			}

			// The root is cast to FrameLayout, so binding a view of another type throws
			// ClassCastException.
			return new ItemPeerVideoBinding((FrameLayout) rootView, draweeView);
		}
		// Resolves the missing id to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
