/*
 * Compile-time int constants. The compiler inlines them into each class that reads them, so
 * changing a value means recompiling those classes.
 */
package ui.hms.resources;

public final class ResourceIds {
    public static final int hms_apk_not_installed_hints = 2131821797;
    public static final int hms_bindfaildlg_message = 2131821798;
    public static final int hms_bindfaildlg_title = 2131821799;
    public static final int hms_confirm = 2131821800;
    public static final int hms_is_spoof = 2131821801;
    public static final int hms_spoof_hints = 2131821803;
    public static final int push_cat_body = 2131822354;
    public static final int push_cat_head = 2131822355;
}
