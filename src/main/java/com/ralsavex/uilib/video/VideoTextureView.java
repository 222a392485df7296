/*
 * Subclasses TextureView without adding any behavior of its own. Its three constructors pass their
 * arguments straight to the matching TextureView constructors, so it can be built in code or
 * inflated from XML with a style attribute.
 */
package com.ralsavex.uilib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 用于播放视频的TextureView
 */
public class VideoTextureView extends TextureView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoTextureView(Context context) {
        super(context);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
