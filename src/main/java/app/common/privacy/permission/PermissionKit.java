package app.common.privacy.permission;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The permission kit of the privacy layer; callers touch its patch redirect before a permission
 * request, which loads the kit.
 */
public class PermissionKit {
    public static ChangeQuickRedirect changeQuickRedirect;
}
