/*
 * Downloads a new version's APK into an apk folder under the external cache dir and shows progress
 * in a single system notification. When the download ends, it checks that the APK is signed with
 * the running app's key before handing the file to the installer. start gives downloadListener to
 * AppContext, and that listener feeds percentages back through updateProgress, then calls
 * verifyAndInstall and the Callback. The signing key is cached in publicKey, and the notification
 * manager and builder are created on first use and then reused.
 */
package app.update.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ralsavex.base.notification.NotificationUtil;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.service.adapter.AppServices;
import app.log.FileUtils;
import app.util2.StorageUtils;
import app.transfer.db.AppContext;
import filetransfer.progress.LaunchDownloadCallback;
import app.log.Logger2;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@SuppressWarnings("deprecation")
public class ApkUpdater {
    public String apkPath;
    public Context context;
    /**
     * Public key of the running app's first signing certificate; null until verifyApkFile first
     * loads it, then kept for later checks.
     */
    public PublicKey publicKey = null;

    public AppUpdateConfigVo appUpdateConfig;
    public Callback callback;
    /**
     * Created along with this instance so the listener can reach apkPath, callback and the
     * notification methods.
     */
    public LaunchDownloadCallback downloadListener = new DownloadListener2(this);

    public abstract static class Callback {
        public abstract void onSuccess(String apk);

        public abstract void onError();
    }

    public ApkUpdater(Context context, AppUpdateConfigVo appUpdateConfig, String apkName,
                      Callback callback) {
        this.context = context;
        this.appUpdateConfig = appUpdateConfig;
        // The folder sits under the external cache dir of the registry's app context, not of the
        // context passed in; the result of mkdirs is ignored.
        File dir = new File(((ContextResources) ServiceRegistry.contextService).getAppContext().getExternalCacheDir(), "apk");
        dir.mkdirs();
        apkPath = dir.getAbsolutePath() + File.separator + apkName;
        this.callback = callback;
    }

    /**
     * Starts downloading the new version's apk to apkPath; progress and the result reach
     * downloadListener.
     */
    public void start() {
        AppContext.start(appUpdateConfig.getUrl(), apkPath, downloadListener);
    }

    /**
     * Walks the certificates from last to first and returns true at the first one that verifies
     * against publicKey. Each one that throws is logged and skipped, so an empty array, or one
     * where none verifies, gives false.
     */
    public final boolean verifySignature(File apk, Certificate[] certs) {
        boolean result = false;
        if (certs.length > 0) {
            for (int i = certs.length - 1; i >= 0; i--) {
                try {
                    certs[i].verify(publicKey);
                    result = true;
                    break;
                } catch (Exception e) {
                    Logger2.log(30, apk.getAbsolutePath() + e);
                }
            }
        }
        return result;
    }

    private boolean verifyApkFile(Context context, File apkFile) {
        // A missing, non-regular or empty file fails at once, without being opened.
        if (context == null || !apkFile.isFile() || !apkFile.exists() || apkFile.length() == 0L) {
            return false;
        }
        // The key is loaded lazily: the installed package's first signature is parsed as X.509 and
        // its public key is cached for later calls.
        if (null == publicKey) {
            InputStream is = null;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                CertificateFactory certFactory = CertificateFactory.getInstance(/* type= */"X.509");
                is = new ByteArrayInputStream(info.signatures[0].toByteArray());
                X509Certificate jarCert = (X509Certificate) certFactory.generateCertificate(is);
                publicKey = jarCert.getPublicKey();
            } catch (Exception e) {
                // the app's own signing key is unavailable, so the download cannot be checked
                return false;
            } finally {
                StorageUtils.closeQuietly(is);
            }
        }

        JarFile jarFile = null;

        try {
            // Only AndroidManifest.xml is checked. A jar entry exposes its certificates only after
            // its data has been read to the end, so readEntry must run before getCertificates.
            jarFile = new JarFile(apkFile);
            JarEntry je = jarFile.getJarEntry("AndroidManifest.xml");
            readEntry(jarFile, je);
            Certificate[] localCerts = je.getCertificates();
            if (localCerts != null) {
                return verifySignature(apkFile, localCerts);
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (null != jarFile) {
                try {
                    jarFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 验证并安装.
     */
    public void verifyAndInstall() {
        File apkFile = new File(apkPath);
        Context context = ((ContextResources) ServiceRegistry.contextService).getContext();
        boolean verifyResult = verifyApkFile(context, apkFile);
        if (verifyResult) {
            // Only an APK whose manifest entry is signed with the running app's key reaches the
            // installer.
            StorageUtils.install(apkPath);
        } else {
            // On failure the file is deleted and the notification switches to the error text,
            // because progress 100 with a null path takes the error branch of showNotification.
            FileUtils.deleteFile(apkFile);

            Logger2.log(30, "verify download apk fail : " + apkFile.getAbsolutePath());
            showNotification(100, null);
            return;
        }
    }

    /**
     * Reads the entry to the end in 16 KB chunks and discards the bytes; reading is what lets
     * JarFile check the entry and fill in its certificates. Closing the buffered wrapper also
     * closes the entry stream.
     */
    public final void readEntry(JarFile jar, JarEntry je) throws IOException {
        InputStream input = null;
        try {
            input = jar.getInputStream(je);
            // Read the entry's data.
            byte[] buffer = new byte[16384];
            input = new BufferedInputStream(input);
            while (input.read(buffer) != -1) {
                // Don't care
            }
        } finally {
            StorageUtils.closeQuietly(input);
        }
    }

    /** 通知栏通知 **/
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    // 进度更新
    public final void showNotification(int progress, String path) {
        // If the stored context is an activity that is already dead, the registry's current
        // activity is used instead. With no usable context or no config, nothing is shown.
        Context context = this.context;
        if (context instanceof Activity) {
            if (((ContextResources) ServiceRegistry.contextService).isActivityDead((Activity) context)) {
                context = ((ContextResources) ServiceRegistry.contextService).getCurrentActivity();
            }
        }

        if (context == null || appUpdateConfig == null) {
            return;
        }

        String notificationTitle = context.getText(R.string.autoupdate_download_notify_title) +
                appUpdateConfig.getVersionNumber();
        String notificationText;
        PendingIntent pendingIntent = null;
        // Below 100 the text is the progress text plus, for example, 42%, and tapping the
        // notification opens an empty intent.
        if (progress < 100) {
            notificationText = context.getText(R.string.autoupdate_download_notify_text) + "" + progress + "%";
            // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is set. From API 23 it
            // is combined with FLAG_ONE_SHOT, and older versions get FLAG_ONE_SHOT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT);
            }
        } else {
            Intent installIntent;
            // At 100 with an existing file, tapping the notification opens the APK through the
            // app's FileProvider authority, with read permission granted. A null, empty or missing
            // path shows the error text with an empty intent instead.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "com.ralsavex.zennolio.file-provider", new File(path));
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");

                notificationText = "" + context.getText(R.string.autoupdate_download_finish_notify_text) + progress + "%";
            } else {
                installIntent = new Intent();
                notificationText = context.getText(R.string.autoupdate_error_info).toString();
            }

            // If building the install PendingIntent throws, an empty intent is used so the
            // notification still appears.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
                }
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0,  new Intent(), PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
                }
            }
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The builder is created only once, so the title with its version number, auto-cancel and
        // colour are fixed by the first call; later calls change only the intent, text and
        // progress.
        if (notificationBuilder == null) {
            notificationBuilder = NotificationUtil.buildNotification(context, 2);
            notificationBuilder.setContentTitle(notificationTitle);
            // Text is left out where NotificationUtil.isOppoDevice is true; only the title and the
            // progress bar show there.
            if (!NotificationUtil.isOppoDevice()) {
                notificationBuilder.setContentText(notificationText);
            }
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setColor(AppServices.getBaseService().getColor(R.color.deep_purple));
        }

        notificationBuilder.setContentIntent(pendingIntent);
        if (!NotificationUtil.isOppoDevice()) {
            notificationBuilder.setContentText(notificationText);
        }
        notificationBuilder.setProgress(100, progress, false);

        Notification notification = notificationBuilder.build();
        // Id 0 is used on every call, so each update replaces the one notification instead of
        // adding another.
        notificationManager.notify(0, notification);
    }

    /**
     * Static entry point used by the listener and the delayed actions; it just forwards to
     * showNotification.
     */
    public static void updateProgress(ApkUpdater apkUpdater, int progress, String path) {
        apkUpdater.showNotification(progress, path);
    }
}
