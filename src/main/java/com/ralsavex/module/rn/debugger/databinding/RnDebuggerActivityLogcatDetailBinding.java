/*
 * Binds the rn_debugger_activity_logcat_detail layout, whose root is a ScrollView rather than a
 * ConstraintLayout, to ten TextViews: two copy TextViews, seven log detail fields and a timestamp
 * label. inflate creates the view tree and hands it to bind, which checks all ten children in
 * alphabetical ID order and throws on the first missing one. Every public method except
 * getRootView routes through PatchProxy.proxy first and keeps its own body as the fallback.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * @description ： RN日志详细界面
 */
public final class RnDebuggerActivityLogcatDetailBinding implements ViewBinding {
	/**
	 * One static hook for the whole class, consulted before each proxied method body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Typed as ScrollView, so getRootView returns a ScrollView and bind requires the root to be
	 * one.
	 */
	@NonNull
	private final ScrollView rootView;
	@NonNull
	public final TextView copyMessageBtn;
	@NonNull
	public final TextView copyRawBtn;
	@NonNull
	public final TextView logDetailLevel;
	@NonNull
	public final TextView logDetailMessage;
	@NonNull
	public final TextView logDetailPid;
	@NonNull
	public final TextView logDetailRaw;
	@NonNull
	public final TextView logDetailTag;
	@NonNull
	public final TextView logDetailTid;
	@NonNull
	public final TextView logDetailTimestamp;
	@NonNull
	public final TextView timestampLabel;

	/**
	 * Reached only from bind, after all ten lookups returned non-null views.
	 */
	private RnDebuggerActivityLogcatDetailBinding(@NonNull ScrollView rootView,
												  @NonNull TextView copyMessageBtn,
												  @NonNull TextView copyRawBtn,
												  @NonNull TextView logDetailLevel,
												  @NonNull TextView logDetailMessage,
												  @NonNull TextView logDetailPid,
												  @NonNull TextView logDetailRaw,
												  @NonNull TextView logDetailTag,
												  @NonNull TextView logDetailTid,
												  @NonNull TextView logDetailTimestamp,
												  @NonNull TextView timestampLabel) {
		this.rootView = rootView;
		this.copyMessageBtn = copyMessageBtn;
		this.copyRawBtn = copyRawBtn;
		this.logDetailLevel = logDetailLevel;
		this.logDetailMessage = logDetailMessage;
		this.logDetailPid = logDetailPid;
		this.logDetailRaw = logDetailRaw;
		this.logDetailTag = logDetailTag;
		this.logDetailTid = logDetailTid;
		this.logDetailTimestamp = logDetailTimestamp;
		this.timestampLabel = timestampLabel;
	}

	@NonNull
	public ScrollView getRootView() {
		return rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Both this instance and a false flag go to the proxy; the static methods below pass null
		// and true instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23943, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		} else {
			return getRootView();
		}
	}

	@NonNull
	public static RnDebuggerActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23940, new Class[]{LayoutInflater.class}, RnDebuggerActivityLogcatDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityLogcatDetailBinding) result.result;
		} else {
			// No parent is given, so the root is inflated without parent layout params and left
			// detached.
			return inflate(inflater, null, false);
		}
	}

	@NonNull
	public static RnDebuggerActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is boxed as a Byte of 1 or 0 for the argument array, against a declared
		// Boolean.TYPE.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 23941, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnDebuggerActivityLogcatDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityLogcatDetailBinding) result.result;
		} else {
			// Since attach is false, parent only supplies layout params here; if attachToParent is
			// true, parent must be non-null or addView throws NullPointerException.
			View root = inflater.inflate(LayoutRes2.rn_debugger_activity_logcat_detail, parent, false);
			if (attachToParent) {
				parent.addView(root);
			}

			return bind(root);
		}
	}

	@NonNull
	public static RnDebuggerActivityLogcatDetailBinding bind(@NonNull View rootView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23942, new Class[]{View.class}, RnDebuggerActivityLogcatDetailBinding.class);
		if (result.isSupported) {
			return (RnDebuggerActivityLogcatDetailBinding) result.result;
		} else {
			// Ten nested checks share one id variable, rewritten before each lookup so that a
			// failure leaves it on the missing view. For example, if the first five views exist
			// but log_detail_raw does not, id holds log_detail_raw when control falls out to the
			// throw, and log_detail_tag onward are skipped.
			int id = ViewIds.copy_message_btn;
			TextView copyMessageBtn = (TextView) rootView.findViewById(id);
			if (copyMessageBtn != null) {
				id = ViewIds.copy_raw_btn;
				TextView copyRawBtn = (TextView) rootView.findViewById(id);
				if (copyRawBtn != null) {
					id = ViewIds.log_detail_level;
					TextView logDetailLevel = (TextView) rootView.findViewById(id);
					if (logDetailLevel != null) {
						id = ViewIds.log_detail_message;
						TextView logDetailMessage = (TextView) rootView.findViewById(id);
						if (logDetailMessage != null) {
							id = ViewIds.log_detail_pid;
							TextView logDetailPid = (TextView) rootView.findViewById(id);
							if (logDetailPid != null) {
								id = ViewIds.log_detail_raw;
								TextView logDetailRaw = (TextView) rootView.findViewById(id);
								if (logDetailRaw != null) {
									id = ViewIds.log_detail_tag;
									TextView logDetailTag = (TextView) rootView.findViewById(id);
									if (logDetailTag != null) {
										id = ViewIds.log_detail_tid;
										TextView logDetailTid = (TextView) rootView.findViewById(id);
										if (logDetailTid != null) {
											id = ViewIds.log_detail_timestamp;
											TextView logDetailTimestamp = (TextView) rootView.findViewById(id);
											if (logDetailTimestamp != null) {
												id = ViewIds.timestamp_label;
												TextView timestampLabel = (TextView) rootView.findViewById(id);
												if (timestampLabel != null) {
													// Casting the root to ScrollView throws
													// ClassCastException if the inflated root is of
													// another type, even with all ten children found.
													return new RnDebuggerActivityLogcatDetailBinding((ScrollView) rootView, copyMessageBtn, copyRawBtn, logDetailLevel, logDetailMessage, logDetailPid, logDetailRaw, logDetailTag, logDetailTid, logDetailTimestamp, timestampLabel);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// Resolves the failed ID to its package:type/entry name for the exception message.
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
	}
}
