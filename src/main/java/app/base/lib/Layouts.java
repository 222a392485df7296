package app.base.lib;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int activity_common_with_head_bar = R.layout.activity_common_with_head_bar;
    public static final int fragment_loading = R.layout.fragment_loading;
}
