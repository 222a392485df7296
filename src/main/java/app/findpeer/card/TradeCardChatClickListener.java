/*
 * Handles a tap on a trade card's chat control by tracking it, reporting click code 4, and running
 * TradeCardContactAction under the PUBLIC_CHAT permission scene. That is the same scene the
 * merchant chat listener uses.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;

import app.permission.PermissionChecker;

public final class TradeCardChatClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    public final MainCardInfoVo cardInfo;

    public TradeCardChatClickListener(MainTradeCard tradeCard, MainCardInfoVo cardInfo) {
        this.tradeCard = tradeCard;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        MainCardInfoVo cardInfo = this.cardInfo;
        NBSActionInstrumentation.onClickEventEnter(view);
        // A supported patch result skips tracking, reporting and the permission check; the exit
        // call still runs.
        if (PatchProxy.proxy(new Object[]{cardInfo, view}, tradeCard, MainTradeCard.changeQuickRedirect, false, 4933,
                new Class[]{MainCardInfoVo.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // This report happens before and independently of the permission check.
            tradeCard.reportClick(4);
            PermissionChecker.INSTANCE.with(view).sceneCode(UserPermissionSceneCode.PUBLIC_CHAT)
                    .check(new TradeCardContactAction(tradeCard, cardInfo));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
