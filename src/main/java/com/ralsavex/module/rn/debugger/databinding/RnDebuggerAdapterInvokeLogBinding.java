/*
 * Binds the rn_debugger_adapter_invoke_log layout, a ConstraintLayout holding four TextViews named
 * error, index, method and state. inflate creates the tree and bind checks all four children
 * before building the instance, so every field is non-null. Each public method except getRootView
 * defers to a supported PatchProxy.proxy result when there is one.
 */
package com.ralsavex.module.rn.debugger.databinding;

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

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * @description ： RN方法调用日志列表项布局
 */
public final class RnDebuggerAdapterInvokeLogBinding implements ViewBinding {
	/**
	 * Shared static hook that every PatchProxy.proxy call in this class receives.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView error;
	@NonNull
	public final TextView index;
	@NonNull
	public final TextView method;
	@NonNull
	public final TextView state;

	/**
	 * Private; bind is the only caller, after all four lookups succeed.
	 */
	private RnDebuggerAdapterInvokeLogBinding(@NonNull ConstraintLayout rootView,
											  @NonNull TextView error,
											  @NonNull TextView index,
											  @NonNull TextView method,
											  @NonNull TextView state) {
		this.rootView = rootView;
		this.error = error;
		this.index = index;
		this.method = method;
		this.state = state;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Instance call: passes this and false, unlike the static factories below, which pass null
		// and true.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23947, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		} else {
			return getRootView();
		}
	}

	@NonNull
	public static RnDebuggerAdapterInvokeLogBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23944, new Class[]{LayoutInflater.class}, RnDebuggerAdapterInvokeLogBinding.class);
		if (result.isSupported) {
			return (RnDebuggerAdapterInvokeLogBinding) result.result;
		} else {
			// Detached inflation with no parent, the same as inflate(inflater, null, false).
			return inflate(inflater, null, false);
		}
	}

	@NonNull
	public static RnDebuggerAdapterInvokeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 23945, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnDebuggerAdapterInvokeLogBinding.class);
		if (result.isSupported) {
			return (RnDebuggerAdapterInvokeLogBinding) result.result;
		} else {
			// Keeps attach false so that parent only supplies layout params; attachToParent true
			// adds the root by hand and then needs a non-null parent, or addView throws
			// NullPointerException.
			View root = inflater.inflate(LayoutRes2.rn_debugger_adapter_invoke_log, parent, false);
			if (attachToParent) {
				parent.addView(root);
			}

			return bind(root);
		}
	}

	@NonNull
	public static RnDebuggerAdapterInvokeLogBinding bind(@NonNull View rootView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23946, new Class[]{View.class}, RnDebuggerAdapterInvokeLogBinding.class);
		if (result.isSupported) {
			return (RnDebuggerAdapterInvokeLogBinding) result.result;
		} else {
			// Lookups run error, index, method, state, each overwriting id first; if method is
			// missing, id still holds method at the throw and state is never searched.
			int id = ViewIds.error;
			TextView error = (TextView) rootView.findViewById(id);
			if (error != null) {
				id = ViewIds.index;
				TextView index = (TextView) rootView.findViewById(id);
				if (index != null) {
					id = ViewIds.method;
					TextView method = (TextView) rootView.findViewById(id);
					if (method != null) {
						id = ViewIds.state;
						TextView state = (TextView) rootView.findViewById(id);
						if (state != null) {
							// The root must itself be a ConstraintLayout, or this cast throws
							// ClassCastException.
							return new RnDebuggerAdapterInvokeLogBinding((ConstraintLayout) rootView, error, index, method, state);
						}
					}
				}
			}

			// The failed ID is turned into its full resource name, so the exception says which
			// view is absent.
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
	}
}
