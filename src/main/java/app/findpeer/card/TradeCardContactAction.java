/*
 * Once a permission is granted, this callback opens a one-to-one chat with a trade card's owner.
 * The chat call sits behind MainTradeCard's own patch slot, so a patch on the card widget can take
 * it over. The uid is passed as it is.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.ui.strings.ImSessionManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import java.util.Objects;

public class TradeCardContactAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The card widget is used only for its patch check, and it must be non-null.
     */
    public final MainTradeCard card;
    public final MainCardInfoVo cardInfo;

    public TradeCardContactAction(MainTradeCard card, MainCardInfoVo cardInfo) {
        this.card = card;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 granted) {
        // This patch check is for the listener itself; the one below is for the card widget.
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 4939, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(granted);
        final MainTradeCard tradeCard = card;
        final String uid = cardInfo.uid;
        // Throws NullPointerException before the chat call if the card is missing.
        Objects.requireNonNull(tradeCard);
        // When a patch on the trade card handles this call, openC2CChat is skipped.
        if (PatchProxy.proxy(new Object[]{uid}, tradeCard, MainTradeCard.changeQuickRedirect, false, 4930, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImSessionManager.openC2CChat(uid);
    }
}
