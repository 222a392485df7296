package lib.core.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int adapter_abtest_debug = R.layout.adapter_abtest_debug;
    public static final int fragment_abtest_debug = R.layout.fragment_abtest_debug;
}
