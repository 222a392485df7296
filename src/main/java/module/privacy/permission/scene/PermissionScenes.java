/*
 * Constants for permission requests: shareImage wraps the registry's share-image usage scene, and
 * permissions.storage carries the id "storage"; Scene and Permission have package-private
 * constructors, so they are made only within this package.
 */
package module.privacy.permission.scene;

import com.ralsavex.module.privacy.permission.UsageScene;

import privacy.permission.text.PermissionRegistry;

/**
 * Usage scenes and permission ids that permission requests name.
 */
public final class PermissionScenes {

    /**
     * 分享图片
     */
    public static final Scene shareImage = new Scene(PermissionRegistry.UsageScenes.shareImage);

    /**
     * One shared Permissions instance; its field is read as PermissionScenes.permissions.storage.
     */
    public static final Permissions permissions = new Permissions();

    private PermissionScenes() {
    }

    public static final class Scene {
        public final UsageScene usageScene;

        Scene(UsageScene usageScene) {
            this.usageScene = usageScene;
        }
    }

    public static final class Permissions {
        /**
         * 存储
         */
        public final Permission storage = new Permission("storage");
    }

    public static final class Permission {
        public final String id;

        Permission(String id) {
            this.id = id;
        }
    }
}
