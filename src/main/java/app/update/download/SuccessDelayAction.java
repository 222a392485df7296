/*
 * After onPause's 500 ms delay, does the same as InstallDelayAction: 100% with the APK path, or
 * the error text if the file is gone.
 */
package app.update.download;

import rx.functions.Action1;

public class SuccessDelayAction implements Action1<Long> {
    final DownloadListener2 listener;

    public SuccessDelayAction(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void call(Long tick) {
        ApkUpdater.updateProgress(listener.apkUpdater, 100, listener.apkUpdater.apkPath);
    }
}
