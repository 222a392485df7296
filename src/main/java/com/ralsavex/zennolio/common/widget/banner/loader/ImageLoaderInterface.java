package com.ralsavex.zennolio.common.widget.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的图片加载器：为每一页创建视图并加载图片
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context, Object path);
}
