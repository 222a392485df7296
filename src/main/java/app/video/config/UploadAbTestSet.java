/*
 * Holds the patch hook that UploadManager2 consults for the upload A/B test lookup.
 */
package app.video.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.abtest.ABTestSet;

/**
 * 视频上传相关的AB实验
 */
@ABTestSet
public class UploadAbTestSet {
    public static ChangeQuickRedirect changeQuickRedirect;
}
