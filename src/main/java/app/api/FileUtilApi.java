package app.api;

/**
 * The type FileUtil declares; it is the registry's FileHelper.
 */
public interface FileUtilApi extends FileHelper {
}
