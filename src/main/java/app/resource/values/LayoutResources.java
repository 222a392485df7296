package app.resource.values;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutResources {
    public static final int item_clue_label = R.layout.item_clue_label;
    public static final int layout_banner = R.layout.layout_banner;
    public static final int layout_empty_include = R.layout.layout_empty_include;
    public static final int layout_empty_list = R.layout.layout_empty_list;
    public static final int layout_empty_list_action = R.layout.layout_empty_list_action;
}
