/*
 * Builds a preference entry trigger from the TriggerMyPreferenceBinding layout and can replace its
 * title text. It overrides no FilterListener callback, so after it is built it never changes in
 * response to filter events.
 */
package com.ralsavex.zennolio.common.uilib.filter.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.databinding.TriggerMyPreferenceBinding;

import app.filter.listener2.FilterListener;

/**
 * 我的信息偏好设置
 */
@SuppressLint("ViewConstructor")
public class FilterMyPreferenceTrigger extends LinearLayout implements FilterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterMyPreferenceTrigger(Context context, String title) {
        super(context);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 13197, new Class[]{String.class},
                Void.TYPE).isSupported) return;

        // The binding attaches its layout directly under this view. Only its title field is used,
        // so the binding is not stored.
        TriggerMyPreferenceBinding inflate = TriggerMyPreferenceBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // When title is null or empty, the title text that the layout defines itself stays in
        // place.
        if (!TextUtils.isEmpty(title)) {
            inflate.title.setText(title);
        }
    }
}
