/*
 * Resets the peers fragment when the bound view is clicked. After reporting the click to
 * auto-tracking, it calls resetData and then initStatus, with instrumentation enter and exit calls
 * around both. The patch check here uses this class's own changeQuickRedirect, with the listener
 * as its target.
 */
package app.mine.listener2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment;

@NBSInstrumented
public class MinePeersClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MinePeersFragment peersFragment;

    public MinePeersClickListener(MinePeersFragment peersFragment) {
        this.peersFragment = peersFragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7744, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is called before the early return so enter and exit stay paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // Called in this order: data is reset before the status is initialised.
        peersFragment.resetData();
        peersFragment.initStatus();
        NBSActionInstrumentation.onClickEventExit();
    }
}
