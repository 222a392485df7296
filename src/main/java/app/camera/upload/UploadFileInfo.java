/*
 * Plain mutable holder for one upload's file name, remote URL, MIME type and local path.
 */
package app.camera.upload;

import com.meituan.robust.ChangeQuickRedirect;

public class UploadFileInfo {
    public String fileName, remoteUrl, mimeType, localPath;
    public static ChangeQuickRedirect changeQuickRedirect;
}
