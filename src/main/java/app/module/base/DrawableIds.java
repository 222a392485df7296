package app.module.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableIds {
    public static final int goods_item_shape = R.drawable.goods_item_shape;
}
