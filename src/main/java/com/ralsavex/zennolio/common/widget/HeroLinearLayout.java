/*
 * A ZZLinearLayout that carries an ItemClickListener for other code to set and read; this class
 * only stores the listener and never calls it.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.common.ZZLinearLayout;

import app.callback.ItemClickListener;

public class HeroLinearLayout extends ZZLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemClickListener onItemClick;

    public HeroLinearLayout(Context context) {
        // Delegates with null attributes, so a layout built in code gets no XML styling.
        this(context,null);
    }

    public HeroLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemClickListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(ItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
