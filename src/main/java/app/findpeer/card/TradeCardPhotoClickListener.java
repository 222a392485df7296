/*
 * Opens a trade card's image gallery on tap, handing the media browser the stored image list and
 * the index of the tapped photo so viewing starts there. Tracking and the instrumentation enter
 * and exit pair wrap the call, and a patch hook may replace it.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import app.util2.MediaBrowser;

import java.util.List;

public final class TradeCardPhotoClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    /**
     * The list reference given to the constructor; it is raw-typed, so the caller decides its
     * element type.
     */
    public final List images;
    /**
     * Index into images of the tapped photo, passed as the browser's starting position.
     */
    public final int position;

    public TradeCardPhotoClickListener(MainTradeCard tradeCard, List images, int position) {
        this.tradeCard = tradeCard;
        this.images = images;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        List images = this.images;
        int position = this.position;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{images, new Integer(position), view}, tradeCard,
                MainTradeCard.changeQuickRedirect, false, 4932, new Class[]{List.class, int.class, View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            MediaBrowser.INSTANCE.browseImageList(tradeCard.getContext(), images, position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
