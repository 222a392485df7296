/*
 * Reports an APK download's outcome back to an activity. Each end state clears UpdateManager's
 * downloading flag, and the two constructor flags decide whether the activity's busy overlay is
 * updated and whether the checking flag is also cleared. onError also shows a network error.
 */
package app.update.download;

import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.util.CommonUtils;

public class ActivityUpdateCallback extends ApkUpdater.Callback {
    public final boolean showBusy;
    public final BaseActivity activity;
    public final boolean hideNotice;

    public ActivityUpdateCallback(boolean showBusy, BaseActivity activity, boolean hideNotice) {
        this.showBusy = showBusy;
        this.activity = activity;
        this.hideNotice = hideNotice;
    }

    @Override
    public void onSuccess(String apk) {
        if (showBusy) {
            activity.setOnBusy(false);
        }
        if (hideNotice) {
            UpdateManager.setChecking(false);
        }
        UpdateManager.setDownloading(false);
    }

    @Override
    public void onError() {
        if (showBusy) {
            activity.setOnBusy(false);
        }
        CommonUtils.showNetworkError();
        if (hideNotice) {
            UpdateManager.setChecking(false);
        }
        UpdateManager.setDownloading(false);
    }

    /**
     * Not part of ApkUpdater.Callback; DownloadListener2 reaches it by casting the callback and
     * passes the whole-number percent that goes into the busy text.
     */
    public void onProgress(int progress) {
        if (showBusy) {
            activity.setOnBusyWithString(true, activity.getString(R.string.apk_update_download_front_loading, progress),
                false);
        }
    }
}
