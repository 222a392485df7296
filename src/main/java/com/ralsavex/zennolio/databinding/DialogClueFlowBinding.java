/*
 * Binds a NestedScrollView-rooted layout to eleven public view fields: a RecyclerView, a close
 * image, a HeroTextView title, five TextViews, two LinearLayoutCompat groups, and the root itself
 * again as flowRoot. inflate builds the tree, optionally attaches it to a parent, and passes it to
 * bind. bind looks up each required id in a fixed order and stops at the first one that is absent
 * with a NullPointerException naming it. Every public method first asks PatchProxy for a
 * replacement result and uses it when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogClueFlowBinding implements ViewBinding {
	/**
	 * Static and unassigned here, so null unless set from outside; each PatchProxy call passes it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final RecyclerView clueList;

	@NonNull
	public final AppCompatImageView dialogPriceClose;

	@NonNull
	public final HeroTextView dialogPriceTitle;

	/**
	 * Holds the same object as rootView rather than a child found by id, so it can never be
	 * missing once bind has passed its cast.
	 */
	@NonNull
	public final NestedScrollView flowRoot;

	@NonNull
	public final TextView leftTv;

	@NonNull
	public final TextView orderCopy;

	@NonNull
	public final TextView orderRightTv;

	@NonNull
	public final LinearLayoutCompat orderRoot;

	@NonNull
	public final TextView recoverLeftTv;

	@NonNull
	public final TextView recoverRightTv;

	@NonNull
	public final LinearLayoutCompat recoverRoot;

	/**
	 * Private, so bind is the only way to build an instance, and it calls this only after every
	 * lookup returned non-null.
	 */
	private DialogClueFlowBinding(@NonNull NestedScrollView rootView,
			@NonNull RecyclerView clueList,
			@NonNull AppCompatImageView dialogPriceClose,
			@NonNull HeroTextView dialogPriceTitle,
			@NonNull NestedScrollView flowRoot,
			@NonNull TextView leftTv,
			@NonNull TextView orderCopy,
			@NonNull TextView orderRightTv,
			@NonNull LinearLayoutCompat orderRoot,
			@NonNull TextView recoverLeftTv,
			@NonNull TextView recoverRightTv,
			@NonNull LinearLayoutCompat recoverRoot) {
		this.rootView = rootView;
		this.clueList = clueList;
		this.dialogPriceClose = dialogPriceClose;
		this.dialogPriceTitle = dialogPriceTitle;
		this.flowRoot = flowRoot;
		this.leftTv = leftTv;
		this.orderCopy = orderCopy;
		this.orderRightTv = orderRightTv;
		this.orderRoot = orderRoot;
		this.recoverLeftTv = recoverLeftTv;
		this.recoverRightTv = recoverRightTv;
		this.recoverRoot = recoverRoot;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14936, new Class[0], View.class);
		if (proxyResult.isSupported) return (View) proxyResult.result;

		// Unpatched path: the same root object as getRoot_2, returned as a plain View.
		return getRoot_2();
	}

	@NonNull
	public NestedScrollView getRoot_2() {
		return rootView;
	}

	@NonNull
	public static DialogClueFlowBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14933, new Class[]{LayoutInflater.class}, DialogClueFlowBinding.class);
		if (proxyResult.isSupported) return (DialogClueFlowBinding) proxyResult.result;

		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogClueFlowBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean reaches the dispatcher boxed as a Byte of 1 or 0, with boolean.class in the
		// type array describing that parameter.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14934, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogClueFlowBinding.class);
		if (proxyResult.isSupported) return (DialogClueFlowBinding) proxyResult.result;

		// Passing parent with attachToRoot false makes inflate return the new root itself, which
		// bind needs; the manual addView below needs a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.dialog_clue_flow, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogClueFlowBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14935, new Class[]{View.class}, DialogClueFlowBinding.class);
		if (proxyResult.isSupported) return (DialogClueFlowBinding) proxyResult.result;

		int id;
		missingId:
		{
			// Lookups run in this order and the first absent view decides the message: if
			// clue_list and order_copy are both missing, id still holds R.id.clue_list at the
			// break, so clue_list is named.
			id = R.id.clue_list;
			RecyclerView clueList = rootView.findViewById(id);
			if (clueList == null) {
				break missingId;
			}

			id = R.id.dialog_price_close;
			AppCompatImageView dialogPriceClose = rootView.findViewById(id);
			if (dialogPriceClose == null) {
				break missingId;
			}

			id = R.id.dialog_price_title;
			HeroTextView dialogPriceTitle = rootView.findViewById(id);
			if (dialogPriceTitle == null) {
				break missingId;
			}

			// No lookup for the root: it is cast directly, so a root that is not a
			// NestedScrollView throws ClassCastException here, but only after the three lookups
			// above have passed.
			NestedScrollView flowRoot = (NestedScrollView) rootView;

			id = R.id.left_tv;
			TextView leftTv = rootView.findViewById(id);
			if (leftTv == null) {
				break missingId;
			}

			id = R.id.order_copy;
			TextView orderCopy = rootView.findViewById(id);
			if (orderCopy == null) {
				break missingId;
			}

			id = R.id.order_right_tv;
			TextView orderRightTv = rootView.findViewById(id);
			if (orderRightTv == null) {
				break missingId;
			}

			id = R.id.order_root;
			LinearLayoutCompat orderRoot = rootView.findViewById(id);
			if (orderRoot == null) {
				break missingId;
			}

			id = R.id.recover_left_tv;
			TextView recoverLeftTv = rootView.findViewById(id);
			if (recoverLeftTv == null) {
				break missingId;
			}

			id = R.id.recover_right_tv;
			TextView recoverRightTv = rootView.findViewById(id);
			if (recoverRightTv == null) {
				break missingId;
			}

			id = R.id.recover_root;
			LinearLayoutCompat recoverRoot = rootView.findViewById(id);
			if (recoverRoot == null) {
				break missingId;
			}

			// The root is passed twice, once as rootView for getRoot and once as the public
			// flowRoot field.
			return new DialogClueFlowBinding((NestedScrollView) rootView, clueList,
					dialogPriceClose, dialogPriceTitle, flowRoot, leftTv, orderCopy, orderRightTv,
					orderRoot, recoverLeftTv, recoverRightTv, recoverRoot
			);
		}
		// getResourceName gives the full package:type/entry name of the id left in id, that of the
		// first view not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
