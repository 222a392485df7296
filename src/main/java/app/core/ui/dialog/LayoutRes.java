package app.core.ui.dialog;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes {
    public static final int menu_module_action_item = R.layout.menu_module_action_item;
    public static final int menu_single_select_menu_module = R.layout.menu_single_select_menu_module;
}
