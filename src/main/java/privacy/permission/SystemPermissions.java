/*
 * The outer class only groups SystemPermissionData, whose three final fields are set once in the
 * constructor and never change.
 */
package privacy.permission;

/**
 * 系统权限及向用户说明它的标题和理由
 */
public class SystemPermissions {

    public static class SystemPermissionData {
        public final String permission;
        public final String title;
        public final String reason;

        public SystemPermissionData(String permission, String title, String reason) {
            this.permission = permission;
            this.title = title;
            this.reason = reason;
        }
    }
}
