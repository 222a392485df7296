/*
 * A click listener tied to one city item and the adapter position it was created with. It forwards
 * the click to the city adapter with click tracking around it, unless a PatchProxy redirect takes
 * the click over, in which case only the exit instrumentation call runs.
 */
package filter.view.adapterclick;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.uilib.filter.adapter.CityAdapter;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo;

/**
 * 城市item点击监听器
 */
public final class CityItemClickListener implements View.OnClickListener {
    public final CityAdapter adapter;
    public final AreaItemVo item;
    public final int position;

    public CityItemClickListener(CityAdapter adapter, AreaItemVo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CityAdapter adapter = this.adapter;
        AreaItemVo item = this.item;
        int position = this.position;
        NBSActionInstrumentation.onClickEventEnter(v);
        // The position is boxed to Integer for the proxy's argument array, while int.class gives
        // its declared parameter type.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, adapter, CityAdapter.changeQuickRedirect, false, 12736, new Class[]{AreaItemVo.class, int.class, View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // Passes true together with the position captured at construction, not a position
            // looked up at click time.
            adapter.onBindViewHolderClick(item, true, position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
