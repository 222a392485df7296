/*
 * Gives the media store's layout resources constants in this package. Each field holds the int of
 * the generated R.layout entry with the same name, so other code can name a layout through this
 * class. The fields run in alphabetical order, grouped by their activity, adapter and fragment
 * name prefixes.
 */
package app.media.model;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class EditImageLayouts {
    /**
     * Each value comes straight from R, so deleting or renaming a layout resource stops this line
     * from compiling until it is changed too.
     */
    public static final int media_store_activity_edit_image = R.layout.media_store_activity_edit_image;
    public static final int media_store_activity_preview_image = R.layout.media_store_activity_preview_image;
    public static final int media_store_activity_preview_video = R.layout.media_store_activity_preview_video;
    public static final int media_store_adapter_edit_image_selected = R.layout.media_store_adapter_edit_image_selected;
    /**
     * media_dir here and media_dirs among the fragment entries below are separate resources told
     * apart only by the trailing s, as are media_file and media_files.
     */
    public static final int media_store_adapter_media_dir = R.layout.media_store_adapter_media_dir;
    public static final int media_store_adapter_media_file = R.layout.media_store_adapter_media_file;
    public static final int media_store_adapter_preview_image_selected = R.layout.media_store_adapter_preview_image_selected;
    public static final int media_store_adapter_preview_video = R.layout.media_store_adapter_preview_video;
    public static final int media_store_adapter_template_image_selected = R.layout.media_store_adapter_template_image_selected;
    public static final int media_store_fragment_edit_image = R.layout.media_store_fragment_edit_image;
    public static final int media_store_fragment_image_capture = R.layout.media_store_fragment_image_capture;
    public static final int media_store_fragment_media_album = R.layout.media_store_fragment_media_album;
    public static final int media_store_fragment_media_controller = R.layout.media_store_fragment_media_controller;
    public static final int media_store_fragment_media_dirs = R.layout.media_store_fragment_media_dirs;
    public static final int media_store_fragment_media_files = R.layout.media_store_fragment_media_files;
    public static final int media_store_fragment_media_selected = R.layout.media_store_fragment_media_selected;
    public static final int media_store_fragment_media_tabs = R.layout.media_store_fragment_media_tabs;
    public static final int media_store_fragment_preview_image = R.layout.media_store_fragment_preview_image;
    public static final int media_store_fragment_template_media_tabs = R.layout.media_store_fragment_template_media_tabs;
}
