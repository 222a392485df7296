/* Stand-in for com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine of Tencent TUIKit: loads images with Glide. */
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class GlideEngine {
    public static void loadCover(ImageView imageView, Object url) {
        if (imageView == null) return;
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    public static void loadImage(ImageView imageView, Object url) {
        if (imageView == null) return;
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImageSetDefault(ImageView imageView, Object url, int defaultResId) {
        if (imageView == null) return;
        Glide.with(imageView.getContext()).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }
}
