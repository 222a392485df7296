/*
 * Binds the item_other_message layout: inflate builds the view tree and hands its root to bind,
 * which finds the single tv_content TextView and wraps it with the ConstraintLayout root in a
 * holder. Every method first offers its call to PatchProxy.proxy with the static
 * changeQuickRedirect, and runs its own body only when the returned result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemOtherMessageBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView tvContent;

	private ItemOtherMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
		this.rootView = rootView;
		this.tvContent = tvContent;
	}

	@Override
	@NonNull
	public View getRoot() {
		// getRoot is an instance method, so this is passed and the static flag is false; the
		// static methods below pass null and true instead.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15631, new Class[]{}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		return getRootLayout();
	}

	/**
	 * Read by every PatchProxy.proxy call in this class, both instance and static, so one
	 * assignment affects all holders at once.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15628, new Class[]{LayoutInflater.class}, ItemOtherMessageBinding.class);
		if (proxyResult.isSupported) {
			return (ItemOtherMessageBinding) proxyResult.result;
		}
		// Delegates with a null parent and no attach, so the root is inflated without any
		// parent-supplied layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean argument is packed as byte 1 or 0 in the argument array, while its declared
		// type in the class array stays boolean.class.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 15629, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOtherMessageBinding.class);
		if (proxyResult.isSupported) {
			return (ItemOtherMessageBinding) proxyResult.result;
		}
		// Inflates with attach false even when attaching; parent only supplies layout params here
		// and addView below does the attach. With attachToParent true, parent must be non-null or
		// addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.item_other_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemOtherMessageBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15630, new Class[]{View.class}, ItemOtherMessageBinding.class);
		if (proxyResult.isSupported) {
			return (ItemOtherMessageBinding) proxyResult.result;
		}
		int id;
		missingId:
		{
			// tv_content is the only required view; if the lookup finds nothing, its id is
			// recorded and the labelled block is left for the error path.
			TextView tvContent = rootView.findViewById(R.id.tv_content);
			if (tvContent == null) {
				id = R.id.tv_content;
				break missingId;
			}

			// The root is cast, so passing a view that is not a ConstraintLayout throws
			// ClassCastException.
			return new ItemOtherMessageBinding((ConstraintLayout) rootView, tvContent);
		}
		// Converts the recorded id into its full resource name, in the form package:id/tv_content,
		// so the message names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
