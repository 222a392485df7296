/*
 * Opens a trade card's video attachment on tap, passing the card's context and the attachment's
 * url and coverUrl to the media browser. Tracking runs first, and the instrumentation exit is
 * called on both the patched and the normal path.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import app.util2.MediaBrowser;

public final class TradeCardAttachmentClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    /**
     * Captured when the listener is built, so the tap plays the attachment this listener was made
     * for.
     */
    public final MainCardInfoVo.Attachment attachment;

    public TradeCardAttachmentClickListener(MainTradeCard tradeCard, MainCardInfoVo.Attachment attachment) {
        this.tradeCard = tradeCard;
        this.attachment = attachment;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        MainCardInfoVo.Attachment attachment = this.attachment;
        NBSActionInstrumentation.onClickEventEnter(view);
        // A patch that handles the click skips auto-tracking and the video browser, leaving only
        // the exit call.
        if (PatchProxy.proxy(new Object[]{attachment, view}, tradeCard, MainTradeCard.changeQuickRedirect, false, 4931,
                new Class[]{MainCardInfoVo.Attachment.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            MediaBrowser.INSTANCE.browseVideo(tradeCard.getContext(), attachment.url, attachment.coverUrl);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
