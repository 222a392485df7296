package app.dialog.countdown;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableRes2 {
    public static final int common_dialog_bottom_button_background = R.drawable.common_dialog_bottom_button_background;
    public static final int common_dialog_no_bg_with_rounded_rectangle = R.drawable.common_dialog_no_bg_with_rounded_rectangle;
}
