/*
 * Relays the outcome of a share started from a PersonalShareDialog: each callback first clears the
 * activity's busy flag, then reports to the dialog through PersonalShareDialog.showSaveResult,
 * with true only for onSuccess and false for cancel or error.
 */
package app.share.personal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;

import app.share.ShareCallback;

public class ShareResultCallback implements ShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonalShareDialog owner;
    public final BaseActivity activity;

    /**
     * Keeps the dialog and activity as given; neither is checked, so a null activity throws on the
     * first callback that runs.
     */
    public ShareResultCallback(PersonalShareDialog owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onCancel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2317, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.activity.setOnBusy(false);
        PersonalShareDialog.showSaveResult(this.owner, false);

    }

    @Override
    public void onError(String errorMsg) {

        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 2316, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.setOnBusy(false);
        PersonalShareDialog.showSaveResult(this.owner, false);

    }

    @Override
    public void onSuccess(String platform) {

        if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 2314, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //分享成功
        this.activity.setOnBusy(false);
        PersonalShareDialog.showSaveResult(this.owner, true);

    }
}
