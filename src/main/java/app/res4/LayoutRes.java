package app.res4;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes {
    public static final int hit_new_media_dialog = R.layout.hit_new_media_dialog;
    public static final int layout_new_feature_guide_item = R.layout.layout_new_feature_guide_item;
}
