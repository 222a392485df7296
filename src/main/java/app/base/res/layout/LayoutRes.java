package app.base.res.layout;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes {
    public static final int adapter_child_loading = R.layout.adapter_child_loading;
}
