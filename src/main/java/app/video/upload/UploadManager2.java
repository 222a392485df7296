/*
 * Picks the upload strategy once, in the constructor. It uses TencentUploadStrategy when a patch
 * returns true or the A/B value for video_upload_zzmedia equals "1"; otherwise it uses
 * RemoteUploadStrategy. Both receive the same listener.
 */
package app.video.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.abtest.ABTestManager;
import app.video.config.UploadAbTestSet;

/**
 * 上传方式选择器
 * 根据AB实验"video_upload_zzmedia"选择上传方式
 */
public class UploadManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed for the life of this manager; a later change to the experiment value does not swap it.
     */
    public final UploadStrategy strategy;

    public UploadManager2(UploadListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, UploadAbTestSet.changeQuickRedirect, true, 32484, new Class[0], Boolean.TYPE);
        if (result.isSupported ? ((Boolean) result.result).booleanValue()
                : ABTestManager.getInstance().isValueEqual("video_upload_zzmedia", "1")) {
            strategy = new TencentUploadStrategy(listener);
        } else {
            strategy = new RemoteUploadStrategy(listener);
        }
    }

    public interface UploadListener {
        //上传前校验
        void onPrepared(int code, String msg);

        //上传失败
        void onFailure(String filePath, int code, String msg);
    }
}
