package app.qrscan.report;

import com.ralsavex.zennolio.R;

/** Drawable ids of the link-check dialogs, read by name from the generated R. */
public final class DrawableRes2 {
    public static final int ico_link = R.drawable.ico_link;
    public static final int ico_link_disable = R.drawable.ico_link_disable;
}
