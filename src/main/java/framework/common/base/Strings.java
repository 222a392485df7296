package framework.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Strings {
    public static final int cancel = R.string.cancel;
    public static final int choose_to_first_page = R.string.choose_to_first_page;
    public static final int complete = R.string.complete;
    public static final int delete_picture = R.string.delete_picture;
    public static final int has_been_first_page = R.string.has_been_first_page;
    public static final int image_pager_want_delete = R.string.image_pager_want_delete;
}
