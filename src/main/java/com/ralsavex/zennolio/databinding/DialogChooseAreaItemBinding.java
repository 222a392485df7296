/*
 * Wraps a LinearLayout-rooted layout that has one required ZZTextView, exposing the text view as a
 * field and the root through getRoot. inflate builds the view tree and passes it to bind, which
 * finds the child by id, stops with a NullPointerException naming the id if it is absent, and
 * otherwise builds the instance. Each public method first offers its call to PatchProxy and
 * returns that result when isSupported is true; only otherwise does it run its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;

public final class DialogChooseAreaItemBinding implements ViewBinding {
	/**
	 * Static and never assigned in this class, so it is null unless set from outside; every
	 * PatchProxy call in the class passes it along.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ZZTextView dialogChooseAreaItem;

	private DialogChooseAreaItemBinding(@NonNull LinearLayout rootView,
			@NonNull ZZTextView dialogChooseAreaItem) {
		this.rootView = rootView;
		this.dialogChooseAreaItem = dialogChooseAreaItem;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14932, new Class[0], View.class);
		if (proxyResult.isSupported) return (View) proxyResult.result;

		// Unpatched path: the same root object as getRoot_2, returned as a plain View.
		return getRoot_2();
	}

	@NonNull
	public LinearLayout getRoot_2() {
		return rootView;
	}

	@NonNull
	public static DialogChooseAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14929, new Class[]{LayoutInflater.class}, DialogChooseAreaItemBinding.class);
		if (proxyResult.isSupported) return (DialogChooseAreaItemBinding) proxyResult.result;

		// A null parent and false make the one-argument form a detached inflate.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogChooseAreaItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14930, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogChooseAreaItemBinding.class);
		if (proxyResult.isSupported) return (DialogChooseAreaItemBinding) proxyResult.result;

		// attachToRoot is false so that inflate returns the new root rather than the parent, while
		// a non-null parent still supplies layout params; attaching is done below, which needs a
		// non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_choose_area_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogChooseAreaItemBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14931, new Class[]{View.class}, DialogChooseAreaItemBinding.class);
		if (proxyResult.isSupported) return (DialogChooseAreaItemBinding) proxyResult.result;

		int id;
		missingId:
		{
			// id is assigned before the lookup so that, after a break, the code after the block
			// can name the view that was not found.
			id = R.id.dialog_choose_area_item;
			ZZTextView dialogChooseAreaItem = rootView.findViewById(id);
			if (dialogChooseAreaItem == null) {
				break missingId;
			}

			// The cast throws ClassCastException if rootView is not a LinearLayout.
			return new DialogChooseAreaItemBinding((LinearLayout) rootView, dialogChooseAreaItem
			);
		}
		// getResourceName gives the full package:type/entry name of the id for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
