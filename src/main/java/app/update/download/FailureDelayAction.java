/*
 * Reports a download error after its delay, unless a later event on the listener has cleared
 * failed in the meantime.
 */
package app.update.download;

import app.toast.ToastStyle;
import app.toast.ToastUtils;
import rx.functions.Action1;

public class FailureDelayAction implements Action1<Long> {
    final DownloadListener2 listener;

    final Exception error;

    final int errorCode;

    public FailureDelayAction(DownloadListener2 listener, Exception error, int errorCode) {
        this.listener = listener;
        this.error = error;
        this.errorCode = errorCode;
    }

    @Override
    public void call(Long tick) {
        if (!listener.failed) {
            return;
        }
        // With an exception, the notification switches to the error text (100 with a null path)
        // and a red toast shows the code and message; onError is called either way.
        if (null != error) {
            ApkUpdater.updateProgress(listener.apkUpdater, 100, null);
            ToastUtils.makeAppText("下载失败, 错误码：" + errorCode + "(" + error.getMessage() + ")", ToastStyle.redStyle).show();
        }

        if (null != listener.apkUpdater.callback) {
            listener.apkUpdater.callback.onError();
        }
    }
}
