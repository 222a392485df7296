/*
 * Binds the item_attach_empty_no_result layout to four typed child views under a ConstraintLayout
 * root. Control runs from either inflate overload into bind, which finds each child by ID in a
 * fixed order and builds the binding only if none is missing. Before doing its own work, every
 * public method consults PatchProxy and returns the proxy's result whenever that result reports
 * isSupported. getRoot and getRoot_2 expose the same root, once as View and once as
 * ConstraintLayout.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * Class for Item Attach Empty No Result view binding
 */
public final class ItemAttachEmptyNoResultBinding implements ViewBinding {
	/**
	 * Class-wide redirect handle handed to each PatchProxy.proxy call; it is static, so it applies
	 * to all bindings of this type at once.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ImageView imgIcon;
	@NonNull
	public final View layoutPlaceholder;
	@NonNull
	public final TextView tvTips;
	@NonNull
	public final TextView tvTitle;

	/**
	 * Private so instances come only from bind, which checks every view for null before calling
	 * it.
	 */
	private ItemAttachEmptyNoResultBinding(@NonNull ConstraintLayout rootView,
					@NonNull ImageView imgIcon, @NonNull View layoutPlaceholder, @NonNull TextView tvTips,
					@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.imgIcon = imgIcon;
		this.layoutPlaceholder = layoutPlaceholder;
		this.tvTips = tvTips;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		{
			// The root is replaced by the proxy's result only when isSupported is true.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15348, new Class[0], View.class);
			if (proxyResult.isSupported) {
				return (View) proxyResult.result;
			}
		}
		return getRoot_2();
	}

	@NonNull
	public static ItemAttachEmptyNoResultBinding inflate(
									@NonNull LayoutInflater inflater) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15345, new Class[]{LayoutInflater.class}, ItemAttachEmptyNoResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyNoResultBinding) proxyResult.result;
			}
		}
		// Same as inflating with no parent and attachToParent false: the root is returned
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemAttachEmptyNoResultBinding inflate(@NonNull LayoutInflater inflater,
									@Nullable ViewGroup parent, boolean attachToParent) {
		{
			// attachToParent travels to the proxy as a Byte, 1 or 0, while the class array still
			// declares it as boolean.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15346, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAttachEmptyNoResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyNoResultBinding) proxyResult.result;
			}
		}
		// Passing false here keeps the returned view as the inflated root itself, which bind
		// expects; attaching is done by hand below.
		View root = inflater.inflate(R.layout.item_attach_empty_no_result, parent, false);
		// When attachToParent is true, parent must not be null, since addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemAttachEmptyNoResultBinding bind(@NonNull View rootView) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15347, new Class[]{View.class}, ItemAttachEmptyNoResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyNoResultBinding) proxyResult.result;
			}
		}
		// Updated before every lookup so that, on failure, it identifies exactly which view was
		// absent.
		int id;
		// The first null lookup breaks out of the block and skips the constructor; for example, if
		// tv_tips is missing, tv_title is never looked up and id stays R.id.tv_tips.
		missingId: {
			id = R.id.img_icon;
			ImageView imgIcon = rootView.findViewById(id);
			if (imgIcon == null) {
				break missingId;
			}

			id = R.id.layout_placeholder;
			View layoutPlaceholder = rootView.findViewById(id);
			if (layoutPlaceholder == null) {
				break missingId;
			}

			id = R.id.tv_tips;
			TextView tvTips = rootView.findViewById(id);
			if (tvTips == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// Throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new ItemAttachEmptyNoResultBinding((ConstraintLayout) rootView, imgIcon,
					layoutPlaceholder, tvTips, tvTitle);
		}
		// The resource name of the missing ID goes into the message so the failing view can be
		// identified.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the root typed as ConstraintLayout; getRoot returns it as a View.
	 */
	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}
}
