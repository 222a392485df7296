package app.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Ids {
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int container = R.id.container;
    public static final int delete = R.id.delete;
    public static final int recyclerView = R.id.recyclerView;
    public static final int select = R.id.select;
    public static final int title = R.id.title;
    public static final int value = R.id.value;
}
