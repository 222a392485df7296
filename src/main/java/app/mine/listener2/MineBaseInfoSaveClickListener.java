/*
 * Forwards a click on the base-info save control to the fragment's onSave, after reporting it to
 * auto-tracking, with instrumentation enter and exit calls around the handler.
 */
package app.mine.listener2;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.fragment.MineBaseInfoFragment;

public final class MineBaseInfoSaveClickListener implements View.OnClickListener {
    public final MineBaseInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // If the patch proxy reports the call as supported, tracking and saving are skipped, but
        // exit is still called so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this.fragment, MineBaseInfoFragment.changeQuickRedirect, false, 7429, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            this.fragment.onSave();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public MineBaseInfoSaveClickListener(MineBaseInfoFragment fragment) {
        this.fragment = fragment;
    }
}
