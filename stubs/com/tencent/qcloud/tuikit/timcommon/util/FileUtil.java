/* Stand-in for com.tencent.qcloud.tuikit.timcommon.util.FileUtil of Tencent TUIKit: file checks on local paths. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.text.TextUtils;
import java.io.File;

public class FileUtil {
    /** True when the path names an existing file. */
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }
}
