package app.welsatix.core.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class OfflineUtil {
    public static final int qa_fragment_layout_kit = R.layout.qa_fragment_layout_kit;
    public static final int qa_item_layout_kit_switch = R.layout.qa_item_layout_kit_switch;
    public static final int qa_item_layout_kit_text = R.layout.qa_item_layout_kit_text;
    public static final int qa_layout_zz_debug_kit_entrance = R.layout.qa_layout_zz_debug_kit_entrance;
}
