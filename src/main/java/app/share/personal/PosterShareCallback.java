/*
 * Handles the result of saving the poster before a share to one platform: each outcome clears the
 * activity's busy state, then asks the dialog to run prepareShare for that platform.
 */
package app.share.personal;

import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.share.model.SharePlatform;

import app.share.ShareCallback;

public class PosterShareCallback implements ShareCallback {

    public final PosterShareDialog dialog;
    public final BaseActivity activity;
    public final SharePlatform platform;

    public PosterShareCallback(PosterShareDialog dialog, BaseActivity activity, SharePlatform platform) {
        this.dialog = dialog;
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onSuccess(String content) {
        activity.setOnBusy(false);
        // On success the string the save returns replaces the share content's url, so the share
        // sent next carries it; without share info this is skipped.
        if (dialog.getShareInfo() != null)
            dialog.getShareInfo().shareContent.url = content;
        PosterShareDialog.refreshShareChannel(dialog,platform);

    }

    @Override
    public void onError(String error) {
        activity.setOnBusy(false);
        PosterShareDialog.refreshShareChannel(dialog,platform);

    }

    @Override
    public void onCancel() {
        activity.setOnBusy(false);
        PosterShareDialog.refreshShareChannel(dialog,platform);

    }
}
