/*
 * A TextView that can keep its vertical scroll offset through one pre-draw pass, and that reports
 * visibility changes to one listener along with a string set by the caller. setNoChangeScrollY
 * arms a flag that onPreDraw uses once and then clears. Each override first offers the call to
 * PatchProxy and skips its own body when PatchProxy reports the call as handled.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ZZTextView extends TextView {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 用于跟踪分辨可见状态变更的文本
	 */
	public String extString = null;
	/**
	 * 可见性变化监听
	 */
	public OnVisibilityChangedListener visibilityListener;
	
	/**
	 * One-shot flag, cleared by the next onPreDraw, so it must be set again before each draw that
	 * should keep the position.
	 */
	public boolean keepScrollY;

	public ZZTextView(Context context) {
		super(context);
	}

	public ZZTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZZTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setExtString(String extString) {
		this.extString = extString;
	}
	
	/**
	 * 设置一个监听
	 */
	public void setOnVisibilityChangedListener(
			@Nullable OnVisibilityChangedListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}

	/**
	 * 获取附加文本
	 */
	public String getExtString() {
		return extString;
	}

	@Override
	public void append(CharSequence text, int start, int end) {
		if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 29217, new Class[]{CharSequence.class, int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		super.append(text, start, end);
	}

	/**
	 * 可禁止改变 ScrollY
	 *
	 * @param keepScrollY 是否保持上一次的Y位置
	 */
	public void setNoChangeScrollY(boolean keepScrollY) {
		this.keepScrollY = keepScrollY;
	}

	@Override
	public boolean onPreDraw() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29218, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Saved before super.onPreDraw, because that pass may scroll the text, and put back after
		// it.
		int y = getScrollY();
		boolean ont = super.onPreDraw();
		if (keepScrollY) {
			// Only Y is restored; X keeps whatever value super set.
			scrollTo(getScrollX(), y);
			keepScrollY = false;
		}
		return ont;
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, 29221, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onVisibilityChanged(changedView, visibility);
		if (visibilityListener != null) {
			// The listener gets extString as it is at this moment, or null if it was never set.
			visibilityListener.onVisibilityChanged2(changedView, visibility, extString);
		}
	}

	public interface OnVisibilityChangedListener {

		void onVisibilityChanged2(View changedView, int visibility, String ext);

	}
	
}
