package module.privacy.permission;

import app.permission.request.PermissionInfo2;

/**
 * One system permission to request, with the text that tells the user why it is needed.
 */
public class PermissionItem extends PermissionInfo2 {

    public PermissionItem(String permission, String description) {
        super(permission, description);
    }
}
