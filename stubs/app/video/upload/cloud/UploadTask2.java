/*
 * Stand-in for the publish parameters of the Tencent Cloud VOD short-video upload SDK (renamed package, served by
 * no registry): the video file, its type and the optional cover.
 */
package app.video.upload.cloud;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public class UploadTask2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String fileType;
    public String filePath;
    public String coverType;
    public String coverPath;

    public UploadTask2(String fileType, String filePath, String coverType, String coverPath) {
        this.fileType = fileType;
        this.filePath = filePath;
        this.coverType = coverType;
        this.coverPath = coverPath;
    }

    /** The video file's name without its extension, as the SDK names the upload. */
    public String getFileName() {
        if (filePath == null) {
            return null;
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public long getFileSize() {
        return filePath == null ? 0L : new File(filePath).length();
    }
}
