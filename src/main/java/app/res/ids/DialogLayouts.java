/*
 * Holds eight layout ids copied from R.layout under unchanged names, for reference through this
 * class.
 */
package app.res.ids;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DialogLayouts {
    /**
     * Values come from R when this class is initialized and do not change afterward.
     */
    public static final int webcontainer_dialog_bottom_select_menu = R.layout.webcontainer_dialog_bottom_select_menu;
    public static final int webcontainer_dialog_common = R.layout.webcontainer_dialog_common;
    public static final int webcontainer_error_widget = R.layout.webcontainer_error_widget;
    public static final int webcontainer_item_bottom_selected_dialog = R.layout.webcontainer_item_bottom_selected_dialog;
    /**
     * Only ids are held here; no layout is inflated by this class.
     */
    public static final int webcontainer_layout_container = R.layout.webcontainer_layout_container;
    public static final int webcontainer_layout_inner_titlebar = R.layout.webcontainer_layout_inner_titlebar;
    public static final int webcontainer_layout_titlebar = R.layout.webcontainer_layout_titlebar;
    public static final int webcontainer_layout_video_loading = R.layout.webcontainer_layout_video_loading;
}
