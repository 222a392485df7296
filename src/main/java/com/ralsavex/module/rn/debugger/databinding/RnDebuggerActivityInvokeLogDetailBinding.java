/*
 * Binds the rn_debugger_activity_invoke_log_detail layout: a ConstraintLayout root with title and
 * close TextViews, a divider View and a LinearLayout content area. inflate builds the view tree
 * and bind turns it into a binding, throwing if any of the four children is absent. A supported
 * PatchProxy.proxy result replaces the body of every public method except getRootView.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * @description ： RN方法调用日志详细界面
 */
public final class RnDebuggerActivityInvokeLogDetailBinding implements ViewBinding {
	/**
	 * Static and public, so it is set from outside the class; all methods here read the same
	 * value.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView pageClose;
	@NonNull
	public final LinearLayout pageContent;
	@NonNull
	public final TextView pageTitle;
	@NonNull
	public final View pageTitleLine;

	/**
	 * Only bind calls this, and only after pageClose, pageContent, pageTitle and pageTitleLine
	 * were all found.
	 */
	private RnDebuggerActivityInvokeLogDetailBinding(@NonNull ConstraintLayout rootView,
													 @NonNull TextView pageClose,
													 @NonNull LinearLayout pageContent,
													 @NonNull TextView pageTitle,
													 @NonNull View pageTitleLine) {
		this.rootView = rootView;
		this.pageClose = pageClose;
		this.pageContent = pageContent;
		this.pageTitle = pageTitle;
		this.pageTitleLine = pageTitleLine;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23939, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		} else {
			// Returns the root as a plain View to meet the ViewBinding contract; getRootView keeps
			// the ConstraintLayout type.
			return getRootView();
		}
	}

	@NonNull
	public static RnDebuggerActivityInvokeLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23936, new Class[]{LayoutInflater.class}, RnDebuggerActivityInvokeLogDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityInvokeLogDetailBinding) result.result;
		} else {
			// Equivalent to inflate(inflater, null, false): the root is created detached.
			return inflate(inflater, null, false);
		}
	}

	@NonNull
	public static RnDebuggerActivityInvokeLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent travels as a Byte of 1 or 0, while its declared parameter class is
		// Boolean.TYPE.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 23937, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnDebuggerActivityInvokeLogDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityInvokeLogDetailBinding) result.result;
		} else {
			// The inflater is never allowed to attach; the manual addView below runs only when
			// asked, and then needs parent to be non-null.
			View root = inflater.inflate(LayoutRes2.rn_debugger_activity_invoke_log_detail, parent, false);
			if (attachToParent) {
				parent.addView(root);
			}

			return bind(root);
		}
	}

	@NonNull
	public static RnDebuggerActivityInvokeLogDetailBinding bind(@NonNull View rootView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23938, new Class[]{View.class}, RnDebuggerActivityInvokeLogDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityInvokeLogDetailBinding) result.result;
		} else {
			// The checks are nested in alphabetical ID order, and each failure falls through to
			// the throw with id left on the view that was missing. For example, a layout lacking
			// page_title but with page_close and page_content reports page_title, and
			// page_title_line is not checked.
			int id = ViewIds.page_close;
			TextView pageClose = (TextView) rootView.findViewById(id);
			if (pageClose != null) {
				id = ViewIds.page_content;
				LinearLayout pageContent = (LinearLayout) rootView.findViewById(id);
				if (pageContent != null) {
					id = ViewIds.page_title;
					TextView pageTitle = (TextView) rootView.findViewById(id);
					if (pageTitle != null) {
						id = ViewIds.page_title_line;
						View pageTitleLine = rootView.findViewById(id);
						if (pageTitleLine != null) {
							return new RnDebuggerActivityInvokeLogDetailBinding((ConstraintLayout) rootView, pageClose, pageContent, pageTitle, pageTitleLine);
						}
					}
				}
			}

			String missingId = rootView.getResources().getResourceName(id);
			// A missing view is reported as a NullPointerException carrying the resource name
			// rather than as a null return, so bind's own path never yields a partial binding.
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
	}
}
