/*
 * Opens the base-info fragment's sex selection dialog when the bound view is clicked, reporting
 * the click to auto-tracking first and wrapping the handler in instrumentation enter and exit
 * calls.
 */
package app.mine.listener2;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.fragment.MineBaseInfoFragment;

public final class MineBaseInfoSexClickListener implements View.OnClickListener {
    public final MineBaseInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // A supported patch-proxy result skips both tracking and the dialog; exit is still called
        // so the earlier enter call is always closed.
        if (PatchProxy.proxy(new Object[]{view}, this.fragment, MineBaseInfoFragment.changeQuickRedirect, false, 7426, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            this.fragment.openSexDialog();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public MineBaseInfoSexClickListener(MineBaseInfoFragment fragment) {
        this.fragment = fragment;
    }
}
