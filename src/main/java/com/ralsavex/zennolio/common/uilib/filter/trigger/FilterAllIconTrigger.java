/*
 * Builds a filter trigger that shows a single icon image, centred and scaled to fit a 24 by 14 box
 * whose sizes go through numberConverter. The class implements FilterListener but overrides none
 * of its callbacks, so the interface's own defaults apply and the icon never changes after
 * construction.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;

import app.base.util.ServiceRegistry;
import app.filter.listener2.FilterListener;

/**
 * 全部图标
 */
public class FilterAllIconTrigger extends LinearLayout implements FilterListener {

    /**
     * Static hook that PatchProxy checks on each call. Every instance of this class shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView icon;

    public FilterAllIconTrigger(Context context) {
        super(context);
        // If the proxy reports the call as handled, the constructor returns at once and icon stays
        // null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13183, new Class[0], Void.TYPE
        ).isSupported) return;
        this.icon = new ImageView(getContext());
        icon.setLayoutParams(new ViewGroup.LayoutParams(
                ServiceRegistry.numberConverter.toInt(24), ServiceRegistry.numberConverter.toInt(14)));
        icon.setImageResource(R.drawable.ico_tab_main_filter);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is the only child, so it alone gives this layout its size.
        addView(icon);
    }
}
