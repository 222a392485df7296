/*
 * Opens a fixed route in the price fragment's context when the bound view is clicked. The route is
 * built by appending a from-channel value of "13" to a hard-coded URL, and the click is reported
 * to auto-tracking first.
 */
package app.mine.listener2;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment;

import app.router2.RouteDispatcher;
import app.util2.RouteUrlBuilder;

public final class MinePriceCenterClickListener implements View.OnClickListener {
    public final MinePriceFragment fragment;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // When the patch proxy reports the call as supported, nothing is tracked or opened; only
        // exit is called.
        if (PatchProxy.proxy(new Object[]{view}, this.fragment, MinePriceFragment.changeQuickRedirect, false, 7786, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // appendFromChannel adds the channel to the constant URL, buildBusFromString turns the
            // string into a route, and navigate opens it in the fragment's context.
            RouteDispatcher.buildBusFromString(RouteUrlBuilder.instance.appendFromChannel("https://m.shop.example/u/hunter_m_hero/member/center?needHideHead=1", "13"))
                    .navigate(this.fragment.getContext());
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public MinePriceCenterClickListener(MinePriceFragment fragment) {
        this.fragment = fragment;
    }
}
