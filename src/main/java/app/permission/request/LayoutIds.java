/*
 * Holds seven layout ids copied under their own names from R.layout, so callers can reference them
 * through this class.
 */
package app.permission.request;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    /**
     * Each value is read from R once, when this class is initialized, and then stays fixed.
     */
    public static final int privacy_activity_permission_manager = R.layout.privacy_activity_permission_manager;
    public static final int privacy_activity_permission_scene_manager = R.layout.privacy_activity_permission_scene_manager;
    public static final int privacy_adapter_permission_item = R.layout.privacy_adapter_permission_item;
    public static final int privacy_adapter_permission_item_without_scene = R.layout.privacy_adapter_permission_item_without_scene;
    public static final int privacy_adapter_permission_scene_item = R.layout.privacy_adapter_permission_scene_item;
    public static final int privacy_dialog_request_scene_permission = R.layout.privacy_dialog_request_scene_permission;
    /**
     * Adding a layout here means adding a field named after its R.layout entry.
     */
    public static final int privacy_view_request_scene_permission_item = R.layout.privacy_view_request_scene_permission_item;
}
