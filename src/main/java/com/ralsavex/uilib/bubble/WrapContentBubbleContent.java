/*
 * A bubble variant whose setRootViewManual only swaps the child and never rewrites the bubble's
 * own layout params, so its size stays as init or the caller set it and follows normal measuring.
 * Because the inherited ItemBinder overload calls this override, binder content is not resized
 * either.
 */
package com.ralsavex.uilib.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自适应宽高的气泡
 */
public class WrapContentBubbleContent extends BubbleContent {
	public static ChangeQuickRedirect changeQuickRedirect;

	public WrapContentBubbleContent(Context context) {
		super(context);
	}

	public WrapContentBubbleContent(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public WrapContentBubbleContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setRootViewManual(View rootViewManual) {
		if (PatchProxy.proxy(new Object[]{rootViewManual}, this, changeQuickRedirect, false, 28857, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		removeAllViews();
		if (rootViewManual != null) {
			addView(rootViewManual);
		}
	}
}
