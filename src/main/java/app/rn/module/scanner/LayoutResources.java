package app.rn.module.scanner;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutResources {
    public static final int scanner_qrcode_activity = R.layout.scanner_qrcode_activity;
}
