/*
 * Handles a click by recording it for auto-tracking and then opening WelsaTixActivity, hosting
 * WelsaTixFragment, on top of whichever activity ActivityHelper reports as current. Patch hooks
 * can replace the whole handler, the opening step or the building of the intent.
 */
package app.welsatix.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zzkit.core.base.DebugActivity;
import com.ralsavex.zzkit.core.ui.WelsaTixActivity;
import com.ralsavex.zzkit.core.ui.WelsaTixFragment;
import com.ralsavex.zzkit.entry.ZZKit;

import app.welsatix.activity.ActivityHelper;

public final class WelsaTixClickListener implements View.OnClickListener {

    /**
     * Single shared listener; it has no fields, so one instance can be attached to any number of
     * views.
     */
    public static final WelsaTixClickListener INSTANCE = new WelsaTixClickListener();

    @Override
    public final void onClick(View v) {
        // Every return path ends with onClickEventExit, so the enter call is always paired.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, null, KitViewImpl.changeQuickRedirect, true, 33673, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tracking happens before the kit check, so the click is recorded even when a patch skips
        // opening the screen.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        ZZKit zzKit = ZZKit.INSTANCE;
        if (!PatchProxy.proxy(new Object[0], zzKit, ZZKit.changeQuickRedirect, false, 33558, new Class[0], void.class).isSupported) {
            // Opens WelsaTixActivity hosting WelsaTixFragment on top of the current activity
            WelsaTixActivity.Companion kitCompanion = WelsaTixActivity.Companion;
            // The same activity is used to build the intent and to start it; it may be null if
            // nothing alive is found, and then nothing is opened.
            Activity activity = ActivityHelper.getCurrentActivity();
            if (activity == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The intent comes from the first supported hook, WelsaTixActivity's and then
            // DebugActivity's, and otherwise is built directly.
            PatchProxyResult kitResult = PatchProxy.proxy(new Object[]{activity}, kitCompanion,
                    WelsaTixActivity.changeQuickRedirect, false, 33458, new Class[]{Context.class},
                    Intent.class);
            Intent intent;
            if (kitResult.isSupported) {
                intent = (Intent) kitResult.result;
            } else {
                DebugActivity.Companion debugCompanion = DebugActivity.Companion;
                PatchProxyResult debugResult = PatchProxy.proxy(new Object[]{activity, WelsaTixActivity.class,
                                WelsaTixFragment.class}, debugCompanion, DebugActivity.changeQuickRedirect, false, 33403,
                        new Class[]{Context.class, Class.class, Class.class}, Intent.class);
                if (debugResult.isSupported) {
                    intent = (Intent) debugResult.result;
                } else {
                    intent = new Intent(activity, WelsaTixActivity.class);
                    // Class is Serializable, so the fragment type is put into the intent as an
                    // extra under the key fragment_class.
                    intent.putExtra("fragment_class", WelsaTixFragment.class);
                }
            }
            // Started from the current activity itself, so no new-task flag is needed on this
            // intent.
            activity.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
