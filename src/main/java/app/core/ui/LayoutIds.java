package app.core.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int bottom_image_dialog_layout = R.layout.bottom_image_dialog_layout;
    public static final int common_dialog_layout_im_risk_alert = R.layout.common_dialog_layout_im_risk_alert;
    public static final int layout_call_phone_tip_dialog = R.layout.layout_call_phone_tip_dialog;
}
