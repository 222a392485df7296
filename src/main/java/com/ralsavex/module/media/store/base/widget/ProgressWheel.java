package com.ralsavex.module.media.store.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress wheel of the media store pages (the download progress of a previewed image).
 */
public class ProgressWheel extends com.ralsavex.uilib.common.ProgressWheel {
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
