package privacy.permission.text;

import com.ralsavex.module.privacy.permission.UsageScene;

/**
 * Usage scenes under constant-style names; each is the same instance as the scene of
 * {@link PermissionRegistry.UsageScenes}, so it keeps that scene's key.
 */
public interface UsageScenes {
    UsageScene BROWSE_IMAGES = PermissionRegistry.UsageScenes.browseImages;
}
