package app.core.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableIds {
    public static final int btn_im_risk_alert = R.drawable.btn_im_risk_alert;
}
