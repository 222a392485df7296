package app.module.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int item_goods_photo_album = R.layout.item_goods_photo_album;
}
