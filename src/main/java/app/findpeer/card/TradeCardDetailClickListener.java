/*
 * Opens a trade card's detail flow on tap. After tracking, it reports click code 2 and checks the
 * BROWSE_PROFILES_CLICK_CARD permission scene. It passes TradeCardTrack the card, its info, the
 * hosting FindPeerFragment and the list position.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;

import app.permission.PermissionChecker;

public final class TradeCardDetailClickListener implements View.OnClickListener {
    public final MainTradeCard tradeCard;
    public final MainCardInfoVo cardInfo;
    public final FindPeerFragment fragment;
    /**
     * Fixed when the listener is built; it is not re-read at click time.
     */
    public final int position;

    public TradeCardDetailClickListener(MainTradeCard tradeCard, MainCardInfoVo cardInfo, FindPeerFragment fragment, int position) {
        this.tradeCard = tradeCard;
        this.cardInfo = cardInfo;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainTradeCard tradeCard = this.tradeCard;
        MainCardInfoVo cardInfo = this.cardInfo;
        FindPeerFragment fragment = this.fragment;
        int position = this.position;
        NBSActionInstrumentation.onClickEventEnter(view);
        // The position is boxed into an Integer so it can travel in the patch hook's Object array
        // alongside the other arguments.
        if (PatchProxy.proxy(new Object[]{cardInfo, fragment, new Integer(position), view}, tradeCard,
                MainTradeCard.changeQuickRedirect, false, 4936,
                new Class[]{MainCardInfoVo.class, FindPeerFragment.class, int.class, View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // The click is reported before the permission check, whatever its outcome.
            tradeCard.reportClick(2);
            PermissionChecker.INSTANCE.with(view).sceneCode(UserPermissionSceneCode.BROWSE_PROFILES_CLICK_CARD)
                    .check(new TradeCardTrack(tradeCard, cardInfo, fragment, position));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
