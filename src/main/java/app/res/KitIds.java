package app.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class KitIds {
    public static final int qa_kit_contentview_id = R.id.qa_kit_contentview_id;
}
