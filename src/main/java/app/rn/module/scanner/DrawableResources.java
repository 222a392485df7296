package app.rn.module.scanner;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableResources {
    public static final int scanner_icon_flash_light_close = R.drawable.scanner_icon_flash_light_close;
    public static final int scanner_icon_flash_light_open = R.drawable.scanner_icon_flash_light_open;
}
