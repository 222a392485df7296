/*
 * Sends the user from any activity to MainActivity, optionally carrying a jump URL. jumpToMain
 * first posts a DefaultRequest through EventBusHelper, then rewrites or builds an intent aimed at
 * MainActivity, starts it and finishes the calling activity. When PatchProxy reports the call as
 * supported, none of these steps run.
 */
package app.jump;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.main.activity.MainActivity;
import com.ralsavex.netcontroller.interfaces.ICancellable;

import app.analytics.AppUtils;
import app.log.Logger2;
import app.request.model.DefaultRequest;
import app.net.request.EventBusHelper;

public class MainJumper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        ICancellable iCancellable = new ICancellable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16766, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Logger2.v("netlib", AppUtils.appendClassName(MainJumper.class, AppUtils.newBuilderFromString("cancelCurrentPageRequest:")));
            }
        };
    }

    public static void jumpToMain(Activity activity, String jumpUrl) {
        // The patch receives jumpUrl, which is also read below.
        if (PatchProxy.proxy(new Object[]{activity, jumpUrl}, null, changeQuickRedirect, true, 16765, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posts a fresh request on every call, even when activity is null.
        EventBusHelper.post(new DefaultRequest());
        if (activity != null) {
            // Reusing the launching intent and only swapping its component keeps every extra,
            // action and flag the current activity was started with; a new intent is built only
            // when getIntent returns null.
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.setComponent(new ComponentName(activity, MainActivity.class));
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            // The jump URL extra is added only when jumpUrl is non-empty.
            if (!TextUtils.isEmpty(jumpUrl)) {
                intent.putExtra("KEY_FOR_JUMP_URL", jumpUrl);
            }
            activity.startActivity(intent);
            // Finishing right after starting removes the calling activity, so Back from
            // MainActivity does not return to it.
            activity.finish();
        }
    }
}
