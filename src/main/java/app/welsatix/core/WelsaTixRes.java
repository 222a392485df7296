package app.welsatix.core;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class WelsaTixRes {
    public static final int qa_debug_kit_default = R.drawable.qa_debug_kit_default;
}
