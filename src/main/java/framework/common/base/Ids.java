/*
 * Re-exports view ids from the app's generated R class under the same names, so code in this
 * package reads Ids.x instead of R.id.x. The class holds only these constants.
 */
package framework.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Ids {
    /**
     * Each field is copied from R.id when the class loads, so it always equals the id a layout
     * assigns, and a removed or renamed id stops compilation here.
     */
    public static final int back_btn = R.id.back_btn;
    public static final int choose_text = R.id.choose_text;
    public static final int image_pager_check_layout = R.id.image_pager_check_layout;
    public static final int image_pager_complete = R.id.image_pager_complete;
    public static final int image_pager_delete = R.id.image_pager_delete;
    public static final int image_pager_edit = R.id.image_pager_edit;
    public static final int image_pager_headlayout = R.id.image_pager_headlayout;
    public static final int image_pager_item_check = R.id.image_pager_item_check;
    public static final int image_pager_item_description = R.id.image_pager_item_description;
    public static final int image_pager_item_normal = R.id.image_pager_item_normal;
    public static final int image_pager_item_photoview = R.id.image_pager_item_photoview;
    public static final int image_pager_title = R.id.image_pager_title;
    public static final int image_pager_viewpager = R.id.image_pager_viewpager;
    public static final int layout_menu_bar = R.id.layout_menu_bar;
    public static final int progress_wheel = R.id.progress_wheel;
    public static final int video_player_view = R.id.video_player_view;
}
