package app.core.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int base_page_view_luxury_local_media = R.layout.base_page_view_luxury_local_media;
}
