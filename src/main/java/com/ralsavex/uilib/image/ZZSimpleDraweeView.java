package com.ralsavex.uilib.image;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's Fresco image view: a SimpleDraweeView that can also show a local drawable by id.
 */
public class ZZSimpleDraweeView extends SimpleDraweeView {

    public ZZSimpleDraweeView(Context context) {
        super(context);
    }

    public ZZSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the drawable resource through the drawee pipeline, like an image url would be.
     */
    public void setImageDrawableId(int drawableResId) {
        setActualImageResource(drawableResId);
    }
}
