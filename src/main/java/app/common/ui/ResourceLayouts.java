package app.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class ResourceLayouts {
    public static final int item_rank_card = R.layout.item_rank_card;
}
