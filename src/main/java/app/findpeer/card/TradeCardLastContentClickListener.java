/*
 * Opens the card's latest content on tap. After tracking, it reads lastContentDynamic from the
 * card info and routes to its jumpUrl with the application context. The routing step has its own
 * patch hook inside the click hook, so a patch may replace either the whole click or only the
 * navigation.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.router2.RouteDispatcher;

public final class TradeCardLastContentClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    public final MainCardInfoVo cardInfo;

    public TradeCardLastContentClickListener(MainTradeCard tradeCard, MainCardInfoVo cardInfo) {
        this.tradeCard = tradeCard;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        MainCardInfoVo cardInfo = this.cardInfo;
        NBSActionInstrumentation.onClickEventEnter(view);
        // A patch handling the whole click skips tracking and navigation, leaving only the exit
        // call.
        if (PatchProxy.proxy(new Object[]{cardInfo, view}, tradeCard, MainTradeCard.changeQuickRedirect, false, 4935,
                new Class[]{MainCardInfoVo.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Read at click time, so if lastContentDynamic was replaced after binding, the newer
            // value is used.
            MainCardInfoVo.LastContentDynamic lastContentDynamic = cardInfo.lastContentDynamic;
            if (!PatchProxy.proxy(new Object[]{lastContentDynamic}, tradeCard, MainTradeCard.changeQuickRedirect, false,
                    4928, new Class[]{MainCardInfoVo.LastContentDynamic.class}, void.class).isSupported) {
                // If the inner patch hook handles navigation, this routing is skipped, but the
                // instrumentation exit below still runs.
                RouteDispatcher.buildBusFromString(lastContentDynamic.jumpUrl)
                        .start(((ContextResources) ServiceRegistry.contextResources).getAppContext());
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
