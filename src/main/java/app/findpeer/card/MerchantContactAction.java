/*
 * Once a permission is granted, this callback opens a one-to-one chat with the card owner's uid
 * through ImSessionManager. When the uid is null, nothing is opened.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.ui.strings.ImSessionManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;

public class MerchantContactAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainCardInfoVo cardInfo;

    public MerchantContactAction(MainMerchantInfo mainMerchantInfo, MainCardInfoVo cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 granted) {
        // When a patch handles this call, its result stands and no chat is opened.
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 4922, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(granted);
        String uid = cardInfo.uid;
        // The null guard keeps a card without a uid from reaching openC2CChat.
        if (uid != null) {
            ImSessionManager.openC2CChat(uid);
        }
    }
}
