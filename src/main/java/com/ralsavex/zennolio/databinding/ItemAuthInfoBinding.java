/*
 * Binds the item_auth_info layout, whose LinearLayout root holds an image view and a description
 * text view. inflate creates the view tree and passes it to bind, which looks up both children by
 * ID and throws if either is absent. Every public method first checks PatchProxy and uses its
 * result whenever that result is supported; otherwise the plain logic runs.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * Class for Item Auth Info view binding
 */
public final class ItemAuthInfoBinding implements ViewBinding {
	/**
	 * Static handle given to every PatchProxy.proxy call in this class, shared across all
	 * instances.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final ZZSimpleDraweeView ivIcon;
	@NonNull
	public final TextView tvDesc;

	/**
	 * Reached only through bind, after both child views were found, so ivIcon and tvDesc are never
	 * null.
	 */
	private ItemAuthInfoBinding(@NonNull LinearLayout rootView, @NonNull ZZSimpleDraweeView ivIcon,
					@NonNull TextView tvDesc) {
		this.rootView = rootView;
		this.ivIcon = ivIcon;
		this.tvDesc = tvDesc;
	}

	@Override
	@NonNull
	public View getRoot() {
		{
			// A supported proxy result replaces the root; otherwise getRoot_2 supplies it.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15352, new Class[0], View.class);
			if (proxyResult.isSupported) {
				return (View) proxyResult.result;
			}
		}
		return getRoot_2();
	}

	@NonNull
	public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15349, new Class[]{LayoutInflater.class}, ItemAuthInfoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAuthInfoBinding) proxyResult.result;
			}
		}
		// No parent and no attachment: the inflated root is returned on its own.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
									@Nullable ViewGroup parent, boolean attachToParent) {
		{
			// The boolean flag is boxed as a Byte, 1 for true and 0 for false, to sit in the
			// Object[] passed to the proxy.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15350, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAuthInfoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAuthInfoBinding) proxyResult.result;
			}
		}
		// Inflating with attachToRoot false makes the call return the item's own root, which bind
		// requires; attaching is left to the next step.
		View root = inflater.inflate(R.layout.item_auth_info, parent, false);
		// parent must be non-null whenever attachToParent is true, because addView is called on
		// it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemAuthInfoBinding bind(@NonNull View rootView) {
		{
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15351, new Class[]{View.class}, ItemAuthInfoBinding.class);
			if (proxyResult.isSupported) {
				return (ItemAuthInfoBinding) proxyResult.result;
			}
		}
		// Holds the ID of the current lookup so a failed lookup can be reported by name.
		int id;
		// iv_icon is checked before tv_desc; if iv_icon is missing, the block exits at once with
		// id equal to R.id.iv_icon and tv_desc is never looked up.
		missingId: {
			id = R.id.iv_icon;
			ZZSimpleDraweeView ivIcon = rootView.findViewById(id);
			if (ivIcon == null) {
				break missingId;
			}

			id = R.id.tv_desc;
			TextView tvDesc = rootView.findViewById(id);
			if (tvDesc == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
			// thrown.
			return new ItemAuthInfoBinding((LinearLayout) rootView, ivIcon, tvDesc);
		}
		// The missing ID is turned into its full resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the root typed as LinearLayout; getRoot returns the same object as a View.
	 */
	@NonNull
	public LinearLayout getRoot_2() {
		return rootView;
	}
}
