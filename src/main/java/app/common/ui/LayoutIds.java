package app.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int item_luxury_product = R.layout.item_luxury_product;
}
