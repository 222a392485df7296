package app.module.image.editor.core.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutResources {
    public static final int module_image_editor_layout_activity_edit_image = R.layout.module_image_editor_layout_activity_edit_image;
}
