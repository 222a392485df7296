/*
 * Once a permission is granted, this callback calls CommonUtils.dialPhone with the lifecycle owner
 * found from the trade card's view tree and the card's uid.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;
import com.ralsavex.zennolio.util.CommonUtils;

public class TradeCardLifecycleAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainTradeCard card;
    public final MainCardInfoVo cardInfo;

    public TradeCardLifecycleAction(MainTradeCard card, MainCardInfoVo cardInfo) {
        this.card = card;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 granted) {
        // When a patch handles this call, its result stands and nothing is dialled.
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 4938, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(granted);
        // ViewTreeLifecycleOwner.get checks the card and then its ancestors, and returns null when
        // none of them has an owner set, for example when the card is not attached.
        CommonUtils.dialPhone(ViewTreeLifecycleOwner.get(card), cardInfo.uid);
    }
}
