/*
 * Binds the item_attach_empty_has_result layout to typed fields. The inflate overloads build the
 * view tree, bind looks up four child views by ID and wraps them with the ConstraintLayout root,
 * and getRoot returns that root. Each public method first asks PatchProxy for a replacement result
 * and runs its own body only when that result is not supported. Binding is all-or-nothing: a
 * missing child view ends in an exception, never in a partly filled object.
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
 * Class for Item Attach Empty Has Result view binding
 */
public final class ItemAttachEmptyHasResultBinding implements ViewBinding {
	/**
	 * Static redirect handle passed to every PatchProxy.proxy call below, so one value is shared
	 * by all instances and methods of this class.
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
	 * Only bind calls this constructor, and only after all four views were found non-null, so
	 * every public field is set once and is never null.
	 */
	private ItemAttachEmptyHasResultBinding(@NonNull ConstraintLayout rootView,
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
			// If the proxy reports isSupported, its result is returned in place of the root;
			// otherwise control falls through to getRoot_2.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15344, new Class[0], View.class);
			if (proxyResult.isSupported) {
				return (View) proxyResult.result;
			}
		}
		return getRoot_2();
	}

	@NonNull
	public static ItemAttachEmptyHasResultBinding inflate(
									@NonNull LayoutInflater inflater) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15341, new Class[]{LayoutInflater.class}, ItemAttachEmptyHasResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyHasResultBinding) proxyResult.result;
			}
		}
		// Delegates with a null parent and no attachment, so the returned root is detached and the
		// inflater has no parent to build layout params from.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemAttachEmptyHasResultBinding inflate(@NonNull LayoutInflater inflater,
									@Nullable ViewGroup parent, boolean attachToParent) {
		{
			// The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
			// argument array next to its declared boolean.class type.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15342, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAttachEmptyHasResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyHasResultBinding) proxyResult.result;
			}
		}
		// attachToRoot is forced to false so the inflater returns the inflated root rather than
		// the parent, which bind needs; parent still supplies layout params.
		View root = inflater.inflate(R.layout.item_attach_empty_has_result, parent, false);
		// Precondition: parent must be non-null when attachToParent is true, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemAttachEmptyHasResultBinding bind(@NonNull View rootView) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15343, new Class[]{View.class}, ItemAttachEmptyHasResultBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAttachEmptyHasResultBinding) proxyResult.result;
			}
		}
		// id always holds the last ID looked up, so after a break it names the view that was not
		// found.
		int id;
		// Each lookup leaves this labeled block on null; the constructor runs only when all four
		// are found. Example: img_icon found, layout_placeholder missing, so the block exits with
		// id equal to R.id.layout_placeholder.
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

			// The cast assumes the layout's root is a ConstraintLayout; any other root type throws
			// ClassCastException here.
			return new ItemAttachEmptyHasResultBinding((ConstraintLayout) rootView, imgIcon,
					layoutPlaceholder, tvTips, tvTitle);
		}
		// getResourceName turns the failing ID into its package:type/entry form for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Typed accessor that returns the root as a ConstraintLayout; getRoot hands back the same
	 * object as a plain View.
	 */
	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}
}
