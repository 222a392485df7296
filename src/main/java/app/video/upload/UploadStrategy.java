/*
 * Contract for an upload method: set the file path first, then call start, which reads it.
 */
package app.video.upload;

/**
 * 视频上传方式
 */
public interface UploadStrategy {
    void start();

    void setFilePath(String filePath);
}
