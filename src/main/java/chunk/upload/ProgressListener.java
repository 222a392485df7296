/*
 * Receives the bytes counted so far and the total for one upload body.
 */
package chunk.upload;

/**
 * 描述：上传进度监听器
 */
public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength);
}
