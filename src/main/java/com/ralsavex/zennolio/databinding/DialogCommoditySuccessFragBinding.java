/*
 * Binds a ConstraintLayout-rooted layout to six public views: the root itself as fragRoot, a back
 * ImageView and its ConstraintLayout container, two HeroTextViews, and an AppCompatImageView.
 * inflate builds the tree, optionally attaches it, and hands it to bind, which casts the root and
 * then requires five ids in turn, throwing a NullPointerException that names the first one absent.
 * Each public method first lets PatchProxy supply a result and returns it when isSupported is
 * true, so the code below runs only when no patch handles the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogCommoditySuccessFragBinding implements ViewBinding {
	/**
	 * Static and never assigned in this class, so null unless set from outside; it is handed to
	 * every PatchProxy call here.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The same object as the private rootView, exposed publicly; bind fills it with a cast, not an
	 * id lookup.
	 */
	@NonNull
	public final ConstraintLayout fragRoot;

	@NonNull
	public final ImageView imgBack;

	@NonNull
	public final ConstraintLayout imgBackRoot;

	@NonNull
	public final HeroTextView publishBackAction;

	@NonNull
	public final AppCompatImageView publishSuccess;

	@NonNull
	public final HeroTextView publishSuccessAction;

	/**
	 * Private: instances come only from bind, once all five looked-up views were found.
	 */
	private DialogCommoditySuccessFragBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout fragRoot,
			@NonNull ImageView imgBack,
			@NonNull ConstraintLayout imgBackRoot,
			@NonNull HeroTextView publishBackAction,
			@NonNull AppCompatImageView publishSuccess,
			@NonNull HeroTextView publishSuccessAction) {
		this.rootView = rootView;
		this.fragRoot = fragRoot;
		this.imgBack = imgBack;
		this.imgBackRoot = imgBackRoot;
		this.publishBackAction = publishBackAction;
		this.publishSuccess = publishSuccess;
		this.publishSuccessAction = publishSuccessAction;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14940, new Class[0], View.class);
		if (proxyResult.isSupported) return (View) proxyResult.result;

		// Unpatched path: the same object as getRoot_2, returned as a View.
		return getRoot_2();
	}

	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}

	@NonNull
	public static DialogCommoditySuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14937, new Class[]{LayoutInflater.class}, DialogCommoditySuccessFragBinding.class);
		if (proxyResult.isSupported) return (DialogCommoditySuccessFragBinding) proxyResult.result;

		// Equivalent to inflating with no parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogCommoditySuccessFragBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14938, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogCommoditySuccessFragBinding.class);
		if (proxyResult.isSupported) return (DialogCommoditySuccessFragBinding) proxyResult.result;

		// With attachToRoot false, inflate returns the new root instead of the parent, which bind
		// needs, while parent still supplies layout params; attaching is done by hand below and
		// needs a non-null parent if attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_commodity_success_frag, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogCommoditySuccessFragBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14939, new Class[]{View.class}, DialogCommoditySuccessFragBinding.class);
		if (proxyResult.isSupported) return (DialogCommoditySuccessFragBinding) proxyResult.result;

		int id;
		missingId:
		{
			// The cast comes before any lookup, so a root of another type throws
			// ClassCastException even if every id is present.
			ConstraintLayout fragRoot = (ConstraintLayout) rootView;

			// Each lookup sets id first, so a break leaves id at the missing view's id: if
			// img_back is found but img_back_root is not, id is R.id.img_back_root.
			id = R.id.img_back;
			ImageView imgBack = rootView.findViewById(id);
			if (imgBack == null) {
				break missingId;
			}

			id = R.id.img_back_root;
			ConstraintLayout imgBackRoot = rootView.findViewById(id);
			if (imgBackRoot == null) {
				break missingId;
			}

			id = R.id.publish_back_action;
			HeroTextView publishBackAction = rootView.findViewById(id);
			if (publishBackAction == null) {
				break missingId;
			}

			id = R.id.publish_success;
			AppCompatImageView publishSuccess = rootView.findViewById(id);
			if (publishSuccess == null) {
				break missingId;
			}

			id = R.id.publish_success_action;
			HeroTextView publishSuccessAction = rootView.findViewById(id);
			if (publishSuccessAction == null) {
				break missingId;
			}

			// rootView is cast a second time here; the result is the same object already held in
			// fragRoot.
			return new DialogCommoditySuccessFragBinding((ConstraintLayout) rootView, fragRoot,
					imgBack, imgBackRoot, publishBackAction, publishSuccess, publishSuccessAction
			);
		}
		// getResourceName turns the id into its package:type/entry form for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
