package app.rn;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class RnLayoutResources {
    public static final int activity_react_native_scan = R.layout.activity_react_native_scan;
    public static final int item_bundle = R.layout.item_bundle;
    public static final int rn_activity_container = R.layout.rn_activity_container;
    public static final int rn_fragment_container = R.layout.rn_fragment_container;
    public static final int rn_fragment_error = R.layout.rn_fragment_error;
}
