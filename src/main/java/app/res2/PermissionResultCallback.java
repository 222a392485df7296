/*
 * Receives a permission-check result and finishes the wrapped activity; only when the result is
 * true does it relaunch the stored intent without another check, with no transition animation.
 */
package app.res2;

import android.content.Intent;

import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.PermissionCheckerActivity;

import app.privacy.permission.event.ResultCallback;

public final class PermissionResultCallback implements ResultCallback {
    public final PermissionCheckerActivity activity;
    public final Intent intent;

    public PermissionResultCallback(PermissionCheckerActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean granted = (Boolean) obj;
        if (!PatchProxy.proxy(new Object[]{this.intent, granted}, this.activity, PermissionCheckerActivity.changeQuickRedirect, false, 735,
                new Class[]{Intent.class, Boolean.class}, void.class).isSupported) {
            // The activity finishes either way; on grant the intent starts with false and 0, and
            // overridePendingTransition(0, 0) suppresses both animations.
            this.activity.finish();
            if (granted) {
                this.activity.startActivityWithoutCheck(this.intent, false, 0);
                this.activity.overridePendingTransition(0, 0);
            }
        }
    }
}
