/*
 * Gives the media store's drawable resources constants in this package. Each field holds the int
 * of the generated R.drawable entry of the same name, and the fields are listed alphabetically.
 */
package app.media.model;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StoreDrawableIds {
    public static final int media_store_bg_video_delete_clip = R.drawable.media_store_bg_video_delete_clip;
    /**
     * Like every field here, this line fails to compile if its drawable is removed or renamed, and
     * it carries whatever id the resource build assigns.
     */
    public static final int media_store_btn_capture = R.drawable.media_store_btn_capture;
    public static final int media_store_btn_capture_disable = R.drawable.media_store_btn_capture_disable;
    public static final int media_store_camera_recommend_area = R.drawable.media_store_camera_recommend_area;
    public static final int media_store_icon_record_pause_red = R.drawable.media_store_icon_record_pause_red;
    public static final int media_store_icon_switch_camera = R.drawable.media_store_icon_switch_camera;
    public static final int media_store_icon_video_selected = R.drawable.media_store_icon_video_selected;
    public static final int media_store_image_failure = R.drawable.media_store_image_failure;
    public static final int media_store_selector_switch_torch = R.drawable.media_store_selector_switch_torch;
    /**
     * mute_off and mute_on are separate entries, so each keeps its own id.
     */
    public static final int media_store_video_mute_off = R.drawable.media_store_video_mute_off;
    public static final int media_store_video_mute_on = R.drawable.media_store_video_mute_on;
    public static final int media_store_video_recommend_area = R.drawable.media_store_video_recommend_area;
}
