/*
 * Binds the rn_debugger_activity layout to typed fields: a ConstraintLayout root holding two
 * TextViews, a ViewPager2, a RecyclerView and two plain Views. Both inflate overloads end in bind,
 * which resolves every child by ID before the private constructor runs, so a binding built by bind
 * never holds a null view. Every public method except getRootView first hands its arguments to
 * PatchProxy.proxy, and runs its own body only when the result is not supported.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * @description : RN调试界面布局
 */
public final class RnDebuggerActivityBinding implements ViewBinding {
	/**
	 * Static hook shared by every PatchProxy.proxy call here, so one assignment affects all
	 * instances and the static factories alike.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView webDebuggerClose;
	@NonNull
	public final ViewPager2 webDebuggerContentContainer;
	@NonNull
	public final RecyclerView webDebuggerTabContainer;
	@NonNull
	public final View webDebuggerTabLine;
	@NonNull
	public final TextView webDebuggerTitle;
	@NonNull
	public final View webDebuggerTitleLine;

	/**
	 * Private, so instances come only from bind after all six lookups succeed.
	 */
	private RnDebuggerActivityBinding(@NonNull ConstraintLayout rootView,
									  @NonNull TextView webDebuggerClose,
									  @NonNull ViewPager2 webDebuggerContentContainer,
									  @NonNull RecyclerView webDebuggerTabContainer,
									  @NonNull View webDebuggerTabLine,
									  @NonNull TextView webDebuggerTitle,
									  @NonNull View webDebuggerTitleLine) {
		this.rootView = rootView;
		this.webDebuggerClose = webDebuggerClose;
		this.webDebuggerContentContainer = webDebuggerContentContainer;
		this.webDebuggerTabContainer = webDebuggerTabContainer;
		this.webDebuggerTabLine = webDebuggerTabLine;
		this.webDebuggerTitle = webDebuggerTitle;
		this.webDebuggerTitleLine = webDebuggerTitleLine;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Passes this and false, where the static factories pass null and true; when the result is
		// not supported, it returns the same ConstraintLayout as getRootView.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23935, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		} else {
			return getRootView();
		}
	}

	@NonNull
	public static RnDebuggerActivityBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23932, new Class[]{LayoutInflater.class}, RnDebuggerActivityBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityBinding) result.result;
		} else {
			// Delegates with a null parent and no attachment, so the root gets no layout params
			// from a parent.
			return inflate(inflater, null, false);
		}
	}

	@NonNull
	public static RnDebuggerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 23933, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnDebuggerActivityBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityBinding) result.result;
		} else {
			// Passing parent with attach false lets the parent shape the root's layout params,
			// while attaching is done by hand below; attachToParent true with a null parent makes
			// addView throw NullPointerException.
			View root = inflater.inflate(LayoutRes2.rn_debugger_activity, parent, false);
			if (attachToParent) {
				parent.addView(root);
			}

			return bind(root);
		}
	}

	@NonNull
	public static RnDebuggerActivityBinding bind(@NonNull View rootView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23934, new Class[]{View.class}, RnDebuggerActivityBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityBinding) result.result;
		} else {
			// id is reassigned before each lookup, so after a null it still holds the failed ID.
			// Lookups stop at the first missing view: if web_debugger_close is found but
			// web_debugger_content_container is not, the message names the content container and
			// the remaining four are never searched.
			int id = ViewIds.web_debugger_close;
			TextView webDebuggerClose = (TextView) rootView.findViewById(id);
			if (webDebuggerClose != null) {
				id = ViewIds.web_debugger_content_container;
				ViewPager2 webDebuggerContentContainer = (ViewPager2) rootView.findViewById(id);
				if (webDebuggerContentContainer != null) {
					id = ViewIds.web_debugger_tab_container;
					RecyclerView webDebuggerTabContainer = (RecyclerView) rootView.findViewById(id);
					if (webDebuggerTabContainer != null) {
						id = ViewIds.web_debugger_tab_line;
						View webDebuggerTabLine = rootView.findViewById(id);
						if (webDebuggerTabLine != null) {
							id = ViewIds.web_debugger_title;
							TextView webDebuggerTitle = (TextView) rootView.findViewById(id);
							if (webDebuggerTitle != null) {
								id = ViewIds.web_debugger_title_line;
								View webDebuggerTitleLine = rootView.findViewById(id);
								if (webDebuggerTitleLine != null) {
									// The root itself must be a ConstraintLayout; any other root
									// type throws ClassCastException even with every child
									// present.
									return new RnDebuggerActivityBinding((ConstraintLayout) rootView, webDebuggerClose, webDebuggerContentContainer, webDebuggerTabContainer, webDebuggerTabLine, webDebuggerTitle, webDebuggerTitleLine);
								}
							}
						}
					}
				}
			}

			// getResourceName yields the full package:type/entry name of the ID that failed.
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
	}
}
