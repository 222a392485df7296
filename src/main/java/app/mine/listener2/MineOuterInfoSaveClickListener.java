/*
 * Runs the outer-info fragment's onSave when its save control is clicked, after an auto-track
 * click report, with instrumentation enter and exit calls around the handler.
 */
package app.mine.listener2;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.fragment.MineOuterInfoFragment;

public final class MineOuterInfoSaveClickListener implements View.OnClickListener {
    public final MineOuterInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // When a patch handles the click, tracking and saving are both skipped, but exit is still
        // called to close the earlier enter call.
        if (PatchProxy.proxy(new Object[]{view}, this.fragment, MineOuterInfoFragment.changeQuickRedirect, false, 7696, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            this.fragment.onSave();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public MineOuterInfoSaveClickListener(MineOuterInfoFragment fragment) {
        this.fragment = fragment;
    }
}
