/*
 * Handles a tap on a trade card's call control. After click tracking it reports click code 3 to
 * the card, then runs TradeCardLifecycleAction under the BROWSE_PROFILES_CLICK_CALL_PHONE
 * permission scene. Instrumentation enter and exit bracket each path through onClick.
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

public final class TradeCardCallClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    public final MainCardInfoVo cardInfo;

    public TradeCardCallClickListener(MainTradeCard tradeCard, MainCardInfoVo cardInfo) {
        this.tradeCard = tradeCard;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        MainCardInfoVo cardInfo = this.cardInfo;
        NBSActionInstrumentation.onClickEventEnter(view);
        // When the patch reports isSupported, only the exit call runs and the card records no
        // click.
        if (PatchProxy.proxy(new Object[]{cardInfo, view}, tradeCard, MainTradeCard.changeQuickRedirect, false, 4934,
                new Class[]{MainCardInfoVo.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // The click is reported before the permission check, so it is counted regardless of
            // how the check turns out.
            tradeCard.reportClick(3);
            PermissionChecker.INSTANCE.with(view).sceneCode(UserPermissionSceneCode.BROWSE_PROFILES_CLICK_CALL_PHONE)
                    .check(new TradeCardLifecycleAction(tradeCard, cardInfo));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
