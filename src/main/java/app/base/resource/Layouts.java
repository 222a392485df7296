package app.base.resource;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int layout_loading_more = R.layout.layout_loading_more;
    public static final int layout_loading_more_contianer = R.layout.layout_loading_more_contianer;
    public static final int listview_no_more_data_single_text = R.layout.listview_no_more_data_single_text;
    public static final int load_more_error_with_single_text = R.layout.load_more_error_with_single_text;
}
