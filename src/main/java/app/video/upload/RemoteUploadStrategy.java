/*
 * Uploads a local video by first fetching an upload signature and then passing the file to
 * VideoUploader. Paths that are already network URLs skip all of this and report success at once.
 * Otherwise a SignatureRequest is sent, and both of its outcomes funnel into the static
 * uploadFile. uploadFile reports onPrepared, creates or re-signs the shared uploader, validates
 * the file, and then either starts the upload, whose results return through
 * UploadProgressForwarder, or reports onFailure with a nonzero code. setFilePath must be called
 * before start.
 */
package app.video.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.interfaces.ICancellable;

import app.analytics.AppUtils;
import app.service.adapter.ServiceRegistry;
import app.log.Logger2;
import app.publish.UploadResultListener;
import app.video.name.FileNameHelper;
import app.video.signature.SignatureRequest;
import app.video.signature.SignatureRequestHandler;
import app.video.upload.cloud.UploadCallback;
import app.video.upload.cloud.UploadSession;
import app.video.upload.cloud.UploadTask2;
import app.video.upload.cloud.VideoUploader;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 远程上传方式
 * 先获取上传签名，再通过腾讯云SDK上传视频
 */
public class RemoteUploadStrategy implements UploadStrategy {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; when a patch covers a method,
     * its result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //本地文件路径
    public String filePath;
    //视频上传工具
    public VideoUploader uploader = null;
    //视频上传监听
    public UploadManager2.UploadListener callback;

    /**
     * The listener may be null, and every call site checks for that. The success paths also cast
     * it to UploadResultListener, so a non-null listener must implement that interface too.
     */
    public RemoteUploadStrategy(UploadManager2.UploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A path that is already a network address needs no upload. The listener gets onSuccess
        // with the path as both the file path and the play URL, and no signature is requested.
        if (ServiceRegistry.getTaskService().isNetworkUrl(filePath)) {
            if (callback != null) {
                ((UploadResultListener) callback).onSuccess(filePath, filePath, null, null);
            }
            return;
        }
        if (callback != null) {
            UploadResultListener listener = (UploadResultListener) callback;
        }
        //获取签名
        ICancellable cancellable = new ICancellable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32527, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Logger2.log(30, "TencentVideoUploaderLog --> cancellable");
            }
        };
        // Both outcomes of the signature request end in uploadFile. A failure passes a null
        // signature, so uploadFile reports onPrepared(-1, message) and stops.
        SignatureRequest.SignatureCallback signatureCallback = new SignatureRequest.SignatureCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 32529, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // code and msg go to AppUtils.concatFourWithInt together with fixed labels to form
                // the error text. For transport errors and empty signatures, code is
                // Integer.MIN_VALUE.
                uploadFile(RemoteUploadStrategy.this, null, AppUtils.concatFourWithInt("getvideorandomstr接口调用失败,respCode=", code, ",errorMsg=", msg));
            }

            @Override
            public void onSuccess(@NonNull String signature) {
                if (PatchProxy.proxy(new Object[]{signature}, this, changeQuickRedirect, false, 32528, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The empty string means there is no error; the non-empty signature lets
                // uploadFile continue to the upload.
                uploadFile(RemoteUploadStrategy.this, signature, "");
            }
        };
        // Unless a patch takes over the sending, a form request defined by SignatureRequest goes
        // out. The handler turns the response into the signatureCallback calls above.
        if (!PatchProxy.proxy(new Object[]{cancellable, signatureCallback}, null, SignatureRequest.changeQuickRedirect, true, 32490, new Class[]{ICancellable.class, SignatureRequest.SignatureCallback.class}, Void.TYPE).isSupported) {
            FormRequestEntity.get()
                    .addReqParamInfo(SignatureRequest.class)
                    .send(cancellable, new SignatureRequestHandler(signatureCallback));
        }
    }

    /**
     * Static, so the anonymous callbacks can call it with the strategy passed as service. A null
     * or empty signature means the signature step failed, and errorMsg says why.
     */
    public static void uploadFile(RemoteUploadStrategy service, String signature, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{service, signature, errorMsg}, null, changeQuickRedirect, true, 32526, new Class[]{RemoteUploadStrategy.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Objects.requireNonNull(service);
        if (PatchProxy.proxy(new Object[]{signature, errorMsg}, service, changeQuickRedirect, false, 32524, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both end here with onPrepared(-1,
        // errorMsg).
        if (TextUtils.isEmpty(signature)) {
            if (service.callback != null) {
                service.callback.onPrepared(-1, errorMsg);
            }
            return;
        }

        // onPrepared(0, "") is sent before the file is checked, so a listener can still receive
        // onFailure after a successful prepare.
        if (service.callback != null) {
            service.callback.onPrepared(0, "");
        }

        // One uploader is created per strategy, using the first signature. Later calls keep that
        // uploader and only replace the signature in its current session; if there is no session
        // yet, nothing is replaced.
        VideoUploader currentUploader = service.uploader;
        if (currentUploader == null) {
            Context context = ServiceRegistry.getBaseService().getAppContext();
            service.uploader = new VideoUploader(context, "", signature, true, true, 30);
        } else if (!PatchProxy.proxy(new Object[]{signature}, currentUploader, VideoUploader.changeQuickRedirect, false, 32578, new Class[]{String.class}, Void.TYPE).isSupported) {
            //更换签名
            UploadSession session = currentUploader.session;
            if (session != null) {
                session.signature = signature;
            }
        }

        // 取文件扩展名作为文件类型
        String path = service.filePath;
        // The file type is the text after the last dot of filePath: "/sdcard/clip.mp4" gives
        // "mp4". A path with no dot, an empty path and null all give "".
        PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{path}, null, FileNameHelper.changeQuickRedirect, true, 32645, new Class[]{String.class}, String.class);
        String fileType;
        if (typeResult.isSupported) {
            fileType = (String) typeResult.result;
        } else if (path != null && path.length() != 0) {
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf != -1) {
                fileType = path.substring(lastIndexOf + 1);
            } else {
                fileType = "";
            }
        } else {
            fileType = "";
        }

        UploadTask2 uploadTask = new UploadTask2(fileType, service.filePath, null, null);
        VideoUploader videoUploader = service.uploader;
        // The forwarder reads the owner's callback and filePath when a result arrives, not now.
        UploadProgressForwarder forwarder = new UploadProgressForwarder(service);
        Objects.requireNonNull(videoUploader);
        // The block below computes ret: 0 when the upload was started, otherwise a nonzero code
        // that is reported through onFailure at the end.
        PatchProxyResult publishResult = PatchProxy.proxy(new Object[]{uploadTask, forwarder}, videoUploader, VideoUploader.changeQuickRedirect, false, 32560, new Class[]{UploadTask2.class, UploadCallback.class}, Integer.TYPE);
        int ret;
        if (publishResult.isSupported) {
            ret = (Integer) publishResult.result;
        } else if (videoUploader.isUploading) {
            ret = 1007;
        } else {
            // The task and callback are set before validation, so the failure paths below reach
            // the listener through this forwarder.
            videoUploader.isUploading = true;
            videoUploader.uploadTask = uploadTask;
            videoUploader.uploadCallback = forwarder;
            String videoPath = uploadTask.filePath;
            PatchProxyResult existsResult = PatchProxy.proxy(new Object[]{videoPath}, videoUploader, VideoUploader.changeQuickRedirect, false, 32559, new Class[]{String.class}, Boolean.TYPE);
            boolean fileExists;
            if (existsResult.isSupported) {
                fileExists = (Boolean) existsResult.result;
            } else if (!TextUtils.isEmpty(videoPath)) {
                try {
                    File file = new File(videoPath);
                    // A file counts only when it exists and is not empty, so a zero-byte file
                    // fails the same way as a missing one.
                    fileExists = file.exists() && file.length() > 0L;
                } catch (Exception e) {
                    e.printStackTrace();
                    fileExists = false;
                }
            } else {
                fileExists = false;
            }
            // For a missing file the listener hears onFailure twice: once from the forwarder with
            // code 1001, then again at the end with ret 1014.
            if (!fileExists) {
                videoUploader.uploadCallback.onFailed(1001, "file could not find");
                videoUploader.reportEvent(10001, 1008, "file could not find", System.currentTimeMillis(), 0L, 0L, "", "");
                ret = 1014;
            } else {
                String fileName = uploadTask.getFileName();
                // The limit counts bytes in the default charset, UTF-8 on Android, not characters.
                // A name of 70 Chinese characters is 210 bytes and is rejected with 1015.
                if (fileName != null && fileName.getBytes().length > 200) {
                    videoUploader.uploadCallback.onFailed(1015, "file name too long");
                    long currentTimeMillis = System.currentTimeMillis();
                    long fileSize = videoUploader.uploadTask.getFileSize();
                    UploadTask2 task = videoUploader.uploadTask;
                    videoUploader.reportEvent(10001, 1015, "file name too long", currentTimeMillis, 0L, fileSize, task.fileType, task.getFileName());
                    ret = 1015;
                } else {
                    PatchProxyResult nameResult = PatchProxy.proxy(new Object[]{fileName}, uploadTask, UploadTask2.changeQuickRedirect, false, 32613, new Class[]{String.class}, Boolean.TYPE);
                    // The name passes when it contains none of / : * ? " < >. A patched method
                    // returning true marks the name as invalid, matching the regex branch.
                    if (nameResult.isSupported ? !((Boolean) nameResult.result).booleanValue()
                            : !Pattern.compile("[/:*?\"<>]").matcher(fileName).find()) {
                        // With resume enabled, any saved resume record for this path is loaded
                        // first, so startUpload can continue an earlier session.
                        if (videoUploader.enableResume) {
                            String resumePath = uploadTask.filePath;
                            if (!PatchProxy.proxy(new Object[]{resumePath}, videoUploader, VideoUploader.changeQuickRedirect, false, 32575, new Class[]{String.class}, Void.TYPE).isSupported) {
                                // 读取本地保存且未过期的续传信息
                                videoUploader.sessionKey = null;
                                // These start out cleared, so a missing, expired or unreadable
                                // record leaves a fresh upload with a null session key.
                                videoUploader.uploadId = null;
                                videoUploader.fileLastModTime = 0L;
                                if (!TextUtils.isEmpty(resumePath) && videoUploader.enableResume) {
                                    SharedPreferences preferences = videoUploader.preferences;
                                    if (preferences != null && preferences.contains(resumePath)) {
                                        try {
                                            String json = videoUploader.preferences.getString(resumePath, "");
                                            JSONObject object = new JSONObject(json);
                                            // expiredTime is compared in epoch seconds, so the
                                            // current milliseconds are divided by 1000 first. A
                                            // record without that field reads as 0 and is never
                                            // used.
                                            if (object.optLong("expiredTime", 0L) > System.currentTimeMillis() / 1000L) {
                                                videoUploader.sessionKey = object.optString("session", "");
                                                videoUploader.uploadId = object.optString("uploadId", "");
                                                videoUploader.fileLastModTime = object.optLong("fileLastModTime", 0L);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        videoUploader.startUpload(uploadTask, videoUploader.sessionKey);
                        ret = 0;
                    } else {
                        videoUploader.uploadCallback.onFailed(1015, "file name contains special character / : * ? \" < >");
                        long currentTimeMillis = System.currentTimeMillis();
                        long fileSize = videoUploader.uploadTask.getFileSize();
                        UploadTask2 task = videoUploader.uploadTask;
                        videoUploader.reportEvent(10001, 1015, "file name contains special character / : * ? \" < >", currentTimeMillis, 0L, fileSize, task.fileType, task.getFileName());
                        ret = 1015;
                    }
                }
            }
        }
        // Every nonzero ret reaches onFailure with the path, and with ret in the message, after
        // whatever the forwarder has already relayed.
        if (ret != 0) {
            if (service.callback != null) {
                service.callback.onFailure(service.filePath, ret, "腾讯云SDK调用错误，ret=" + ret);
            }
        }
    }
}
