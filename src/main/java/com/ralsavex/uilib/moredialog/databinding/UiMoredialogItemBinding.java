/*
 * Binds the more-dialog item layout, a ConstraintLayout root holding an image view and a text
 * view, to typed fields. Both inflate overloads end in bind, which looks up each child by id and
 * builds the instance through the private constructor. Every public method except getRootLayout
 * first asks the PatchProxy hook and returns its result when supported, so the local body runs
 * only as a fallback.
 */
package com.ralsavex.uilib.moredialog.databinding;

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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.service.channel.res.LayoutIds;
import app.channel2.ViewIds;

/**
 * 更多弹框列表子项布局 ui_moredialog_item 的视图绑定
 */
public final class UiMoredialogItemBinding implements ViewBinding {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@NonNull
	private final ConstraintLayout rootView;
	
	/** 图标 */
	@NonNull
	public final ZZSimpleDraweeView sdvImg;
	
	/** 文本 */
	@NonNull
	public final TextView tvText;
	
	private UiMoredialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZZSimpleDraweeView sdvImg,
			@NonNull TextView tvText) {
		this.rootView = rootView;
		this.sdvImg = sdvImg;
		this.tvText = tvText;
	}
	
	/**
	 * 生成{@link UiMoredialogItemBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_item.xml
	 * 
	 * @param inflater
	 *            用于生成xml视图的生成器
	 * @return {@link UiMoredialogItemBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Static methods pass null as the target and true as the static flag, and 30679 identifies
		// this overload.
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[] {inflater}, null,
				UiMoredialogItemBinding.changeQuickRedirect, true, 30679,
				new Class[] {LayoutInflater.class}, UiMoredialogItemBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogItemBinding) localMutableResult.result;
		}
		// Delegates with no parent and no attaching, so the root is inflated without layout params
		// from any container.
		return inflate(inflater, null, false);
	}
	
	/**
	 * 生成{@link UiMoredialogItemBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_item.xml
	 * 
	 * @param parent
	 *            生成后的 view应使用父容器的LayoutParam
	 * @param inflater
	 *            用于生成xml视图的生成器
	 * @return {@link UiMoredialogItemBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The boolean travels as a Byte, 1 for true and 0 for false, because the argument array
		// holds objects.
		PatchProxyResult localMutableResult = PatchProxy.proxy(
				new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
				UiMoredialogItemBinding.changeQuickRedirect, true, 30680,
				new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, UiMoredialogItemBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogItemBinding) localMutableResult.result;
		}
		// Inflating with attachToRoot false means parent only supplies layout params. Attaching is
		// done below and needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(LayoutIds.ui_moredialog_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	/**
	 * 生成{@link UiMoredialogItemBinding} 的实例 该实例使用了layout生成使用的 XML文件为 ui_moredialog_item.xml
	 * 
	 * @param rootView
	 *            生成布局的根视图
	 * @return {@link UiMoredialogItemBinding} 的实例
	 */
	@NonNull
	public static UiMoredialogItemBinding bind(@NonNull View rootView) {
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[] {rootView}, null,
				UiMoredialogItemBinding.changeQuickRedirect, true, 30681,
				new Class[] {View.class}, UiMoredialogItemBinding.class);
		if (localMutableResult.isSupported) {
			return (UiMoredialogItemBinding) localMutableResult.result;
		}
		// missingId always holds the id being looked up, so the exception names the first absent
		// view. For example, if sdv_img is found but tv_text is not, the message carries the
		// resource name of tv_text.
		int missingId = ViewIds.sdv_img;
		ZZSimpleDraweeView sdvImg = rootView.findViewById(missingId);
		if (sdvImg != null) {
			missingId = ViewIds.tv_text;
			TextView tvText = rootView.findViewById(missingId);
			if (tvText != null) {
				// The cast throws ClassCastException if the root is not a ConstraintLayout.
				return new UiMoredialogItemBinding((ConstraintLayout) rootView, sdvImg, tvText);
			}
		}
		String missingIdName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
	}
	
	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult localMutableResult = PatchProxy.proxy(new Object[0], this,
				UiMoredialogItemBinding.changeQuickRedirect, false, 30682, new Class[0], View.class);
		if (localMutableResult.isSupported) {
			return (View) localMutableResult.result;
		}
		// Without a redirect, the root comes from getRootLayout, which skips the hook.
		return getRootLayout();
	}
	
	@NonNull
	public ConstraintLayout getRootLayout() {
		return this.rootView;
	}
}
