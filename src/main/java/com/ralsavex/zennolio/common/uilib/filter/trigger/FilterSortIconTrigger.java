/*
 * Builds a sort trigger that inflates TriggerSortIconBinding under itself and keeps no references
 * to it, so nothing in the view changes after it is built.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.databinding.TriggerSortIconBinding;

import app.filter.listener2.FilterListener;

/**
 * description: 排序按钮
 */
public class FilterSortIconTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterSortIconTrigger(Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13198, new Class[0], Void.TYPE
        ).isSupported) return;
        // The returned binding is dropped because no later code needs to reach its views.
        TriggerSortIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

}
