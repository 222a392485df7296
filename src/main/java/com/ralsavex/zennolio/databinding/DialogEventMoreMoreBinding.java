/*
 * Binds a ConstraintLayout-rooted layout to five required child views: a close AppCompatImageView,
 * two TextViews, a RecyclerView and a NestedPtrFrameLayout. inflate creates the tree, optionally
 * attaches it to a parent, and hands it to bind. bind looks up the five ids in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Every public method first
 * lets PatchProxy supply a result and returns it when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class DialogEventMoreMoreBinding implements ViewBinding {
	/**
	 * Static and never assigned here, so null unless set from outside; every PatchProxy call in
	 * this class passes it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView dialogProfileMoreClose;

	@NonNull
	public final TextView eventTitle;

	@NonNull
	public final TextView eventTitleNum;

	@NonNull
	public final RecyclerView profileMoreList;

	@NonNull
	public final NestedPtrFrameLayout ptrFrameLayout;

	/**
	 * Private: bind is the only caller, and only after all five lookups returned non-null.
	 */
	private DialogEventMoreMoreBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView dialogProfileMoreClose,
			@NonNull TextView eventTitle,
			@NonNull TextView eventTitleNum,
			@NonNull RecyclerView profileMoreList,
			@NonNull NestedPtrFrameLayout ptrFrameLayout) {
		this.rootView = rootView;
		this.dialogProfileMoreClose = dialogProfileMoreClose;
		this.eventTitle = eventTitle;
		this.eventTitleNum = eventTitleNum;
		this.profileMoreList = profileMoreList;
		this.ptrFrameLayout = ptrFrameLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14948, new Class[0], View.class);
		if (proxyResult.isSupported) return (View) proxyResult.result;

		// Unpatched path: the same root as getRoot_2, returned as a View.
		return getRoot_2();
	}

	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}

	@NonNull
	public static DialogEventMoreMoreBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14945, new Class[]{LayoutInflater.class}, DialogEventMoreMoreBinding.class);
		if (proxyResult.isSupported) return (DialogEventMoreMoreBinding) proxyResult.result;

		// Delegates with a null parent and false, so the new tree is returned without being
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogEventMoreMoreBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent reaches the dispatcher as a Byte of 1 or 0, with boolean.class describing
		// it in the type array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14946, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogEventMoreMoreBinding.class);
		if (proxyResult.isSupported) return (DialogEventMoreMoreBinding) proxyResult.result;

		// attachToRoot is false so inflate returns the new root, not the parent; when
		// attachToParent is true the parent must be non-null for the addView below.
		View root = inflater.inflate(R.layout.dialog_event_more_more, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogEventMoreMoreBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14947, new Class[]{View.class}, DialogEventMoreMoreBinding.class);
		if (proxyResult.isSupported) return (DialogEventMoreMoreBinding) proxyResult.result;

		int id;
		missingId:
		{
			// Each lookup searches the tree under rootView, rootView included, and id is set first
			// so a break leaves the missing view's id behind.
			id = R.id.dialog_profile_more_close;
			AppCompatImageView dialogProfileMoreClose = rootView.findViewById(id);
			if (dialogProfileMoreClose == null) {
				break missingId;
			}

			id = R.id.event_title;
			TextView eventTitle = rootView.findViewById(id);
			if (eventTitle == null) {
				break missingId;
			}

			id = R.id.event_title_num;
			TextView eventTitleNum = rootView.findViewById(id);
			if (eventTitleNum == null) {
				break missingId;
			}

			id = R.id.profile_more_list;
			RecyclerView profileMoreList = rootView.findViewById(id);
			if (profileMoreList == null) {
				break missingId;
			}

			id = R.id.ptr_frame_layout;
			NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
			if (ptrFrameLayout == null) {
				break missingId;
			}

			// The root is cast only here, after all five lookups, so a missing id is reported
			// before a root of the wrong type would throw ClassCastException.
			return new DialogEventMoreMoreBinding((ConstraintLayout) rootView,
					dialogProfileMoreClose, eventTitle, eventTitleNum, profileMoreList,
					ptrFrameLayout);
		}
		// getResourceName gives the package:type/entry name of the first id not found, and that
		// name goes into the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
