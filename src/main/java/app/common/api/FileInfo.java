package app.common.api;

/**
 * 文件信息接口
 */
@Deprecated
public interface FileInfo {
    /**
     * Describes a file by name, path, dimensions and type; callers should check isValid before
     * relying on the rest.
     */
    boolean isValid();

    String getFileName();

    String getFilePath();

    int[] getDimensions();

    int getFileType();
}
