package app.core.ui.dialog.vo;

import app.dialog.model.DialogLayoutConfig;

/**
 * Layout settings of a dialog shown through app.dialog3.DialogLauncher, with the direction its
 * buttons are laid out in (LinearLayout.HORIZONTAL or VERTICAL).
 */
public class DialogConfig extends DialogLayoutConfig {

    public int buttonsOrientation;
}
