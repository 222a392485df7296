/*
 * Receives the outcome of saving the poster for the save-picture action: every outcome clears the
 * activity's busy state, then success shows the success toast through the dialog and both error
 * and cancel show the failure toast.
 */
package app.share.personal;

import com.ralsavex.base.page.BaseActivity;

import app.share.ShareCallback;

public class SavePosterCallback implements ShareCallback {

    public final PosterShareDialog dialog;
    public final BaseActivity activity;

    public SavePosterCallback(PosterShareDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.setOnBusy(false);
        PosterShareDialog.notifySaveResult(dialog,true);
    }

    @Override
    public void onError(String error) {
        activity.setOnBusy(false);
        PosterShareDialog.notifySaveResult(dialog,false);
    }

    @Override
    public void onCancel() {
        activity.setOnBusy(false);
        PosterShareDialog.notifySaveResult(dialog,false);
    }
}
