package app.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int dialog_mock_abtest = R.layout.dialog_mock_abtest;
    public static final int item_abtest_mock_custom = R.layout.item_abtest_mock_custom;
    public static final int item_abtest_mock_normal = R.layout.item_abtest_mock_normal;
}
