/*
 * A click listener tied to one province item that forwards the click to the province adapter, with
 * click tracking and paired enter and exit instrumentation calls. If a PatchProxy redirect handles
 * the click, only the exit call runs.
 */
package filter.view.adapterclick;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.adapter.ProvinceAdapter;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

/**
 * 省item的点击监听器
 */
public final class ProvinceItemClickListener implements View.OnClickListener {
    public final ProvinceAdapter adapter;
    public final AreaItemVo item;

    public ProvinceItemClickListener(ProvinceAdapter adapter, AreaItemVo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ProvinceAdapter adapter = this.adapter;
        AreaItemVo item = this.item;
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{item, v}, adapter, ProvinceAdapter.changeQuickRedirect, false, 12745, new Class[]{AreaItemVo.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // Unlike the city listener, no position is passed; only the item and true reach the
            // adapter.
            adapter.onBindViewHolderClick(item, true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
