/*
 * Opens the page for one setting entry. Each instance is built with a list adapter and one
 * SetupOption, and a click passes that option's target URL to the adapter's navigateTo. The patch
 * check and the navigation both run on the adapter, so the listener keeps no state beyond the two
 * references it holds.
 */
package app.mine.setting.click;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.adapter.setting.SettingListAdapter;
import com.ralsavex.zennolio.business.mine.vo.SetupOption;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingListAdapter adapter;
    public final SetupOption setupOption;

    public SettingItemClickListener(SettingListAdapter settingListAdapter, SetupOption setupOption) {
        this.adapter = settingListAdapter;
        this.setupOption = setupOption;
    }

    @Override
    public final void onClick(View view) {
        SettingListAdapter adapter = this.adapter;
        SetupOption option = this.setupOption;
        NBSActionInstrumentation.onClickEventEnter(view);
        // A hot patch may take over the click; otherwise open the option's target page
        if (PatchProxy.proxy(new Object[]{option, view}, adapter, SettingListAdapter.changeQuickRedirect, false, 7346,
                new Class[]{SetupOption.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // The URL is read at click time, so a change to the option's target after binding is
            // still followed.
            adapter.navigateTo(option.getTargetUrl());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
