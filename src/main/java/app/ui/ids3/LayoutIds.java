package app.ui.ids3;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int view_ptr_lottie_header = R.layout.view_ptr_lottie_header;
}
