package app.log;

import java.io.File;
import java.util.List;

/**
 * 包含zip文件的列表的回调
 */
public interface FileListCallback {
    /**
     * 文件列表已准备好
     */
    void onFilesReady(List<File> files);
}
