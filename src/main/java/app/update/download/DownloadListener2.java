/*
 * Turns download events into notification updates, callback calls and installation. Progress
 * events update the notification only when the whole percent changes. onCancel and onPause both
 * verify and install at once and schedule a 100% notification 500 ms later. Errors are reported
 * only after 5 s, through FailureDelayAction, which reads the shared failed flag when its timer
 * fires.
 */
package app.update.download;

import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;

import app.transfer.db.AppContext;
import filetransfer.progress.LaunchDownloadCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DownloadListener2 extends LaunchDownloadCallback {
    final ApkUpdater apkUpdater;

    public boolean failed;
    /**
     * Starts at -1 so the first progress event always notifies, even at 0%.
     */
    public int lastPercent = -1;

    public DownloadListener2(ApkUpdater apkUpdater) {
        this.apkUpdater = apkUpdater;
    }

    @Override
    public void onResume(LaunchDownloadModel downloadModel) {
        // Computed in double and then truncated: 512 of 2048 bytes gives 25, and 2047 of 2048
        // gives 99.
        int percent = (int) (downloadModel.sofarBytes * 100.0 / downloadModel.totalBytes);
        if (percent != lastPercent) {
            ApkUpdater.updateProgress(apkUpdater, percent, apkUpdater.apkPath);
            lastPercent = percent;
        }
        // Any progress event clears failed, so an error followed by progress within 5 s is never
        // reported.
        failed = false;
        ApkUpdater.Callback callback = apkUpdater.callback;
        if (null != callback) {
            ((ActivityUpdateCallback) callback).onProgress(percent);
        }
    }

    @Override
    public void onCancel(LaunchDownloadModel downloadModel) {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstallDelayAction(this));
        failed = false;
        apkUpdater.verifyAndInstall();
        AppContext.release();
        final ApkUpdater.Callback callback = apkUpdater.callback;
        if (null != callback) {
            callback.onSuccess(apkUpdater.apkPath);
        }
    }

    @Override
    public void onError(LaunchDownloadModel downloadModel, final Exception ex, final int errorCode) {
        failed = true;
        // The error is reported only if failed is still true when the timer fires on the main
        // thread.
        Observable.timer(5L, TimeUnit.SECONDS)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                   new FailureDelayAction(this, ex, errorCode));
    }

    @Override
    public void onPause(LaunchDownloadModel downloadModel) {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessDelayAction(this));
        failed = false;
        apkUpdater.verifyAndInstall();
        AppContext.release();
        final ApkUpdater.Callback callback = apkUpdater.callback;
        if (null != callback) {
            callback.onSuccess(apkUpdater.apkPath);
        }
    }
}
