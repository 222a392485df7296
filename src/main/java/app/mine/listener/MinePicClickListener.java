/*
 * Click listener for one picture in a picture adapter. After auto-tracking the click, it opens the
 * image browser over the adapter's full data list, starting at the holder's current position,
 * inside the network-monitoring enter and exit hooks.
 */
package app.mine.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.mine.adapter.MinePicAdapter;

import app.util2.MediaBrowser;

public final class MinePicClickListener implements View.OnClickListener {
    public final MinePicAdapter adapter;
    public final BaseViewHolder holder;

    public MinePicClickListener(MinePicAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The patch check runs against the adapter's redirect; when a patch handles the click,
        // only the exit hook runs.
        if (PatchProxy.proxy(new Object[]{holder, v}, adapter, MinePicAdapter.changeQuickRedirect, false, 7313,
                new Class[]{BaseViewHolder.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // The binding position is read at click time, so items inserted or removed since
            // binding don't shift the index. RecyclerView returns NO_POSITION (-1) for an item
            // that is being removed.
            MediaBrowser.INSTANCE.browseImageList(holder.itemView.getContext(), adapter.getData(), holder.getBindingAdapterPosition());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
