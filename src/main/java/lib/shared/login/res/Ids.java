package lib.shared.login.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Ids {
    public static final int error_image = R.id.error_image;
    public static final int error_tip = R.id.error_tip;
    public static final int fragment_container = R.id.fragment_container;
    public static final int left_btn = R.id.left_btn;
    public static final int loading_image_view = R.id.loading_image_view;
    public static final int loading_view = R.id.loading_view;
    public static final int right_btn = R.id.right_btn;
    public static final int root_view = R.id.root_view;
}
