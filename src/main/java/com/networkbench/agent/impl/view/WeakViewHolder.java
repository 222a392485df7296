/*
 * Pairs a view with its window layout params, holding the view only weakly so the holder does not
 * keep it alive, while the params are held strongly.
 */
package com.networkbench.agent.impl.view;

import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class WeakViewHolder {

    private WeakReference<View> viewRef;
    private WindowManager.LayoutParams layoutParams;

    public WeakViewHolder(View v, WindowManager.LayoutParams p) {
        viewRef = new WeakReference<>(v);
        layoutParams = p;
    }
}
