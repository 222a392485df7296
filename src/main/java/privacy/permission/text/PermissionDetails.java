package privacy.permission.text;

/**
 * Permission names under constant-style names, taken from the details of
 * {@link PermissionRegistry.PermissionDetails}, for building the text shown with a request.
 */
public interface PermissionDetails {
    String STORAGE_LEGACY = PermissionRegistry.PermissionDetails.storageLegacy.getName();
}
