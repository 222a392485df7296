package app.base.uilib.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class AppDataFormatter {
    public static final int progress_textview = R.layout.progress_textview;
}
