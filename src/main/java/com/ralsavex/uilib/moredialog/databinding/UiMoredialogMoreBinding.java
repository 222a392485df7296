/*
 * Binds the more-dialog layout to typed fields under a ConstraintLayout root: two item containers
 * with their Flow helpers and split lines, plus a cancel text view. Both inflate overloads inflate
 * ui_moredialog_more and end in bind. bind resolves all seven children by id in a fixed order and
 * builds the instance through the private constructor. Every public method except getRootLayout
 * first consults the PatchProxy hook and falls back to local code only when the hook reports the
 * call unsupported.
 */
package com.ralsavex.uilib.moredialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZTextView;

import app.service.channel.res.LayoutIds;
import app.channel2.ViewIds;

/**
 * 更多弹框布局 ui_moredialog_more 的视图绑定
 */
public final class UiMoredialogMoreBinding implements ViewBinding {
	
	/**
	 * Static hook read by each proxied method of this class, static and instance methods alike.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Root returned by getRoot and getRootLayout; it is set once in the constructor and never
	 * reassigned.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	
	/** 默认布局项的主容器 */
	@NonNull
	public final ConstraintLayout clItem;
	
	/** 渠道内布局项的主容器 */
	@NonNull
	public final ConstraintLayout clItemChanel;
	
	/** 默认布局项的Flow */
	@NonNull
	public final Flow flowItem;
	
	/** 渠道内布局项的Flow */
	@NonNull
	public final Flow flowItemChanel;
	
	/** 取消 */
	@NonNull
	public final ZZTextView tvCancel;
	
	/** 默认布局项分割线View */
	@NonNull
	public final View viewSplit;
	
	/** 渠道内布局项分割线View */
	@NonNull
	public final View viewSplitChanel;
	
	/**
	 * Private, so instances come only from bind, which has already checked every child view
	 * argument for null.
	 */
	private UiMoredialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
			@NonNull ConstraintLayout clItemChanel, @NonNull Flow flowItem,
			@NonNull Flow flowItemChanel, @NonNull ZZTextView tvCancel, @NonNull View viewSplit,
			@NonNull View viewSplitChanel) {
		this.rootView = rootView;
		this.clItem = clItem;
		this.clItemChanel = clItemChanel;
		this.flowItem = flowItem;
		this.flowItemChanel = flowItemChanel;
		this.tvCancel = tvCancel;
		this.viewSplit = viewSplit;
		this.viewSplitChanel = viewSplitChanel;
	}
	
	/**
	 * 生成{@link UiMoredialogMoreBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_more.xml
	 * 
	 * @param inflater
	 *            用于生成xml视图的生成器
	 * @return {@link UiMoredialogMoreBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[] {inflater}, null,
				UiMoredialogMoreBinding.changeQuickRedirect, true, 30683,
				new Class[] {LayoutInflater.class}, UiMoredialogMoreBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogMoreBinding) localMutableResult.result;
		}
		// Same as calling the three-argument form with a null parent and attachToParent false.
		return inflate(inflater, null, false);
	}
	
	/**
	 * 生成{@link UiMoredialogMoreBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_more.xml
	 * 
	 * @param parent
	 *            生成后的 view应使用父容器的LayoutParam
	 * @param inflater
	 *            用于生成xml视图的生成器
	 * @return {@link UiMoredialogMoreBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToParent is boxed as Byte 1 or 0 to fit the Object array, and 30684 with the Class
		// array identifies this overload to the hook.
		PatchProxyResult localMutableResult = PatchProxy.proxy(
				new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
				UiMoredialogMoreBinding.changeQuickRedirect, true, 30684,
				new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, UiMoredialogMoreBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogMoreBinding) localMutableResult.result;
		}
		// The view is never attached during inflation, and parent, when given, only supplies
		// layout params. Passing attachToParent true with a null parent throws
		// NullPointerException at addView.
		View root = inflater.inflate(LayoutIds.ui_moredialog_more, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	/**
	 * 生成{@link UiMoredialogMoreBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_more.xml
	 * 
	 * @param rootView
	 *            生成布局的根视图
	 * @return {@link UiMoredialogMoreBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogMoreBinding bind(@NonNull View rootView) {
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[] {rootView}, null,
				UiMoredialogMoreBinding.changeQuickRedirect, true, 30685,
				new Class[] {View.class}, UiMoredialogMoreBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogMoreBinding) localMutableResult.result;
		}
		// Lookups run in the order cl_item, cl_item_chanel, flow_item, flow_item_chanel,
		// tv_cancel, view_split, view_split_chanel, and stop at the first null, leaving that id in
		// missingId. For example, with cl_item and cl_item_chanel present but flow_item absent,
		// the exception names flow_item and the four later ids are never queried.
		int missingId = ViewIds.cl_item;
		ConstraintLayout clItem = rootView.findViewById(missingId);
		if (clItem != null) {
			missingId = ViewIds.cl_item_chanel;
			ConstraintLayout clItemChanel = rootView.findViewById(missingId);
			if (clItemChanel != null) {
				missingId = ViewIds.flow_item;
				Flow flowItem = rootView.findViewById(missingId);
				if (flowItem != null) {
					missingId = ViewIds.flow_item_chanel;
					Flow flowItemChanel = rootView.findViewById(missingId);
					if (flowItemChanel != null) {
						missingId = ViewIds.tv_cancel;
						ZZTextView tvCancel = rootView.findViewById(missingId);
						if (tvCancel != null) {
							missingId = ViewIds.view_split;
							View viewSplit = rootView.findViewById(missingId);
							if (viewSplit != null) {
								missingId = ViewIds.view_split_chanel;
								View viewSplitChanel = rootView.findViewById(missingId);
								if (viewSplitChanel != null) {
									// Reached only when all seven lookups succeed; the root cast
									// fails with ClassCastException if the root is not a
									// ConstraintLayout.
									return new UiMoredialogMoreBinding((ConstraintLayout) rootView, clItem,
											clItemChanel, flowItem, flowItemChanel, tvCancel, viewSplit,
											viewSplitChanel);
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into its resource name for the message.
		String missingIdName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
	}
	
	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[0], this,
				UiMoredialogMoreBinding.changeQuickRedirect, false, 30686, new Class[0], View.class);
		if (localMutableResult.isSupported) {
			return (View) localMutableResult.result;
		}
		// Calls the hook does not handle return the same rootView field through getRootLayout.
		return getRootLayout();
	}
	
	@NonNull
	public ConstraintLayout getRootLayout() {
		return this.rootView;
	}
}
