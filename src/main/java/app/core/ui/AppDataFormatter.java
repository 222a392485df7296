package app.core.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class AppDataFormatter {
    public static final int layout_real_person_verify_dialog = R.layout.layout_real_person_verify_dialog;
    public static final int layout_subscribe_success_layout = R.layout.layout_subscribe_success_layout;
}
