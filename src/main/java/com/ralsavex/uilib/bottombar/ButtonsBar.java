/*
 * Builds a fixed-height bottom bar: a thin separator line stacked above a horizontal row, into
 * which setButtons places equal-width buttons. init runs from every constructor and creates both
 * children in that order. setButtons then finds the row by its position as child 1, so that child
 * order is a precondition. Each method here first asks PatchProxy, and when it reports the call as
 * supported, the patch handles the call and the body is skipped.
 */
package com.ralsavex.uilib.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.res.strings.ColorResources;
import app.res.strings.Dimen;
import lib.shared.ui.res.UiResources;

public class ButtonsBar extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;

	public ButtonsBar(Context context) {
		this(context, null);
	}

	public ButtonsBar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ButtonsBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28839, new Class[]{ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
			return;
		}
		super.setLayoutParams(params);
		if (getLayoutParams() != null) {
			getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			getLayoutParams().height = ServiceRegistry.ctx.toInt(50.0f);
		}
	}

	/**
	 * Order matters here: the divider is added first as child 0 and the row second as child 1,
	 * which is the slot setButtons reads.
	 */
	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28838, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setOrientation(VERTICAL);
		View divider = new View(getContext());
		ContextResources appInfo = (ContextResources) ServiceRegistry.appInfo;
		divider.setBackgroundColor(appInfo.getColor2(ColorResources.colorViewLineSeparator));
		addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, ServiceRegistry.ctx.toInt(0.5f)));

		LinearLayout buttonsBar = new LinearLayout(getContext());
		int paddingLeftRight = ((int) appInfo.getDimension2(Dimen.buttons_bar_padding_left_right));
		int paddingTopBottom = ((int) appInfo.getDimension2(Dimen.buttons_bar_padding_top_bottom));
		buttonsBar.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
		buttonsBar.setBackgroundColor(appInfo.getColor2(ColorResources.colorViewBgWhite));
		buttonsBar.setOrientation(HORIZONTAL);
		addView(buttonsBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Replaces the row's buttons. The old ones are removed before the null check, so
	 * setButtons(null) or a call with no arguments just empties the row. Null items are skipped,
	 * and each remaining item gets a fresh button of zero width and weight 1, so the buttons share
	 * the row equally. index counts only added buttons, so the gap margin goes before every button
	 * except the first; with items {a, null, b}, a gets no margin and b does.
	 */
	public void setButtons(ButtonItem... buttonItems) {
		if (PatchProxy.proxy(new Object[]{buttonItems}, this, changeQuickRedirect, false, 28840, new Class[]{ButtonItem[].class}, Void.TYPE).isSupported) {
			return;
		}
		LinearLayout buttonsBar = null;
		// If the child layout changes so that slot 1 is missing or is not a LinearLayout,
		// buttonsBar stays null and nothing is added.
		if (getChildCount() >= 2) {
			View child1 = getChildAt(1);
			if (child1 instanceof LinearLayout) {
				buttonsBar = (LinearLayout) child1;
				buttonsBar.removeAllViews(); /* 重置按钮 */
			}
		}
		if (buttonsBar == null || buttonItems == null) {
			return;
		}
		int index = 0;
		for (ButtonItem buttonItem : buttonItems) {
			if (buttonItem == null) {
				continue;
			}
			Button button = buttonItem.createButton(this.getContext());

			LayoutParams buttonLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			buttonLayoutParams.weight = 1;
			if (index != 0) {
				buttonLayoutParams.leftMargin = (int) ((ContextResources) ServiceRegistry.appInfo).getDimension2(Dimen.buttons_bar_button_margin);
			}
			buttonsBar.addView(button, buttonLayoutParams);
			index++;
		}
	}

	/**
	 * Holds no state; createButton returns a new Button styled for the bar on every call, built
	 * with no text and no click listener.
	 */
	public static class ButtonItem {
		public static ChangeQuickRedirect changeQuickRedirect;

		public ButtonItem() {
		}

		public Button createButton(Context context) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28841, new Class[]{Context.class}, Button.class);
			if (result.isSupported) {
				return (Button) result.result;
			}
			Button button = new Button(context);
			button.setBackgroundResource(UiResources.btn_weak_style);
			button.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(ColorResources.colorTextFirst));
			button.setEnabled(true);
			button.setTextSize(14.0f);
			button.setIncludeFontPadding(false);
			// Zero padding and CENTER gravity place the text in the middle of the whole button
			// area, and with includeFontPadding off the font's extra top and bottom space is not
			// added either.
			button.setPadding(0, 0, 0, 0);
			button.setGravity(Gravity.CENTER);
			return button;
		}
	}
}
