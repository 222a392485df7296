/*
 * Binds the item_peers_advance layout: a FrameLayout root holding a RecyclerView with id rl_banner
 * and a TextView with id tv_advance_title. inflate creates the tree and feeds its root to bind,
 * which looks up both views in that order and builds the holder only when both exist. Every method
 * starts by offering its call to PatchProxy.proxy through the static changeQuickRedirect, and runs
 * its own body only when the proxy result reports isSupported as false.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemPeersAdvanceBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final RecyclerView rlBanner;

	@NonNull
	public final TextView tvAdvanceTitle;

	private ItemPeersAdvanceBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rlBanner,
			@NonNull TextView tvAdvanceTitle) {
		this.rootView = rootView;
		this.rlBanner = rlBanner;
		this.tvAdvanceTitle = tvAdvanceTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		// getRoot passes this and false for the static flag, then returns the FrameLayout root
		// when the proxy declines.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15647, new Class[]{}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		return getRootLayout();
	}

	/**
	 * The single static field every proxy check in this class reads, shared by instances and
	 * static factories.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public FrameLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemPeersAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15644, new Class[]{LayoutInflater.class}, ItemPeersAdvanceBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeersAdvanceBinding) proxyResult.result;
		}
		// Calls the full form with a null parent and attach false, so the result is detached and
		// has no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPeersAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The attach flag is stored in the argument array as byte 1 or 0, typed as boolean.class.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 15645, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPeersAdvanceBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeersAdvanceBinding) proxyResult.result;
		}
		// Attach stays false here so parent only supplies layout params; the explicit addView
		// below attaches, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_peers_advance, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemPeersAdvanceBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15646, new Class[]{View.class}, ItemPeersAdvanceBinding.class);
		if (proxyResult.isSupported) {
			return (ItemPeersAdvanceBinding) proxyResult.result;
		}
		int id;
		missingId:
		{
			// id is updated before each lookup, so after a break it names the view that failed; if
			// rl_banner is missing, the message names rl_banner and tv_advance_title is never
			// looked up.
			id = R.id.rl_banner;
			RecyclerView rlBanner = rootView.findViewById(R.id.rl_banner);
			if (rlBanner == null) {
				break missingId;
			}

			id = R.id.tv_advance_title;
			TextView tvAdvanceTitle = rootView.findViewById(R.id.tv_advance_title);
			if (tvAdvanceTitle == null) {
				break missingId;
			}

			// Both views were found; the cast throws ClassCastException if the root is not a
			// FrameLayout.
			return new ItemPeersAdvanceBinding((FrameLayout) rootView, rlBanner, tvAdvanceTitle);
		}
		// Converts the id of the first missing view into its resource name for the thrown
		// NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
