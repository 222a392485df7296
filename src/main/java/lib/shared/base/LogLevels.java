package lib.shared.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LogLevels {
    public static final int big_image_controller = R.layout.big_image_controller;
}
