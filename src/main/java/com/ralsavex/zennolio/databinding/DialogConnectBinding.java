/*
 * Binds a ConstraintLayout-rooted layout that has one required AppCompatImageView, exposing the
 * image and the root itself as public fields. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind, which looks up the image and fails with a NullPointerException
 * naming its id when it is absent. Every public method first lets PatchProxy supply a result and
 * returns it when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class DialogConnectBinding implements ViewBinding {
	/**
	 * Static and unassigned here, so null unless set from outside; each PatchProxy call passes it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView dialogConnectImg;

	/**
	 * The same object as rootView, filled by a cast in bind rather than by an id lookup.
	 */
	@NonNull
	public final ConstraintLayout dialogConnectRoot;

	private DialogConnectBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView dialogConnectImg,
			@NonNull ConstraintLayout dialogConnectRoot) {
		this.rootView = rootView;
		this.dialogConnectImg = dialogConnectImg;
		this.dialogConnectRoot = dialogConnectRoot;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14944, new Class[0], View.class);
		if (proxyResult.isSupported) return (View) proxyResult.result;

		// Unpatched path: the root from getRoot_2, returned as a plain View.
		return getRoot_2();
	}

	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}

	@NonNull
	public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14941, new Class[]{LayoutInflater.class}, DialogConnectBinding.class);
		if (proxyResult.isSupported) return (DialogConnectBinding) proxyResult.result;

		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14942, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogConnectBinding.class);
		if (proxyResult.isSupported) return (DialogConnectBinding) proxyResult.result;

		// Inflating with attachToRoot false returns the new root itself instead of the parent; the
		// addView below needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_connect, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogConnectBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14943, new Class[]{View.class}, DialogConnectBinding.class);
		if (proxyResult.isSupported) return (DialogConnectBinding) proxyResult.result;

		int id;
		missingId:
		{
			// id is set before the lookup so the code after the block can name it if the image is
			// not found.
			id = R.id.dialog_connect_img;
			AppCompatImageView dialogConnectImg = rootView.findViewById(id);
			if (dialogConnectImg == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout throws ClassCastException here, after the
			// image lookup has passed.
			ConstraintLayout dialogConnectRoot = (ConstraintLayout) rootView;

			return new DialogConnectBinding((ConstraintLayout) rootView, dialogConnectImg,
					dialogConnectRoot);
		}
		// getResourceName gives the id's package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
