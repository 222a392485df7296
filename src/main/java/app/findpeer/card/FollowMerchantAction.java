/*
 * Once a permission is granted, this callback toggles the follow relation of the merchant shown by
 * a MainMerchantInfo widget. A non-zero relationship code leads to an unfollow report and a
 * FollowUtils unfollow call with a MerchantRelationUpdater. Any other code leads to a follow
 * report and a follow call with a MerchantRelationRefresher. Both callbacks wrap the same widget,
 * so the request's result is routed back to it.
 */
package app.findpeer.card;

import androidx.annotation.NonNull;

import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.vo.MerchantInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.zennolio.util.FollowUtils;

import java.util.Objects;

public class FollowMerchantAction extends DefaultPermissionResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The widget whose cardInfo supplies the relationship code, uid and nickname, and which
     * receives the click reports.
     */
    public final MainMerchantInfo merchantInfo;

    public FollowMerchantAction(MainMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void onGranted(@NonNull UserPermissionGrantedVo2 granted) {
        if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 4923, new Class[]{UserPermissionGrantedVo2.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onGranted(granted);
        // A non-zero code is taken to mean a relation already exists, so the action is an
        // unfollow; a zero code leads to a follow.
        if (CommonUtils.isNonZeroCode(merchantInfo.cardInfo.relationship)) {
            final MainMerchantInfo mainMerchantInfo = merchantInfo;
            final MerchantInfoVo merchant = merchantInfo.cardInfo;
            // Throws NullPointerException before any request is made if the widget is missing.
            Objects.requireNonNull(mainMerchantInfo);
            // This uses the widget's own patch slot, so a patch on MainMerchantInfo can replace
            // the whole unfollow path; returning here also ends onGranted.
            if (PatchProxy.proxy(new Object[]{merchant}, mainMerchantInfo, MainMerchantInfo.changeQuickRedirect, false, 4916, new Class[]{MainCardInfoVo.class}, Void.TYPE).isSupported) {
                return;
            }
            // The first argument is false for unfollow and true for follow, while the 1 is the
            // same in both branches.
            mainMerchantInfo.reportClick(false, 1, "取消关注");
            // Unfollow takes the nickname alongside the uid; the two trailing arguments are left
            // null.
            FollowUtils.Companion.unfollow(merchant.uid, merchant.nickName,
                    new MerchantRelationUpdater(mainMerchantInfo), null, null);
        } else {
            final MainMerchantInfo mainMerchantInfo = merchantInfo;
            final MerchantInfoVo merchant = merchantInfo.cardInfo;
            Objects.requireNonNull(mainMerchantInfo);
            // This is the same widget-level patch check as the unfollow branch, but on the follow
            // slot.
            if (PatchProxy.proxy(new Object[]{merchant}, mainMerchantInfo, MainMerchantInfo.changeQuickRedirect, false, 4915, new Class[]{MainCardInfoVo.class}, Void.TYPE).isSupported) {
                return;
            }
            mainMerchantInfo.reportClick(true, 1, "关注");
            FollowUtils.Companion.follow(merchant.uid, new MerchantRelationRefresher(mainMerchantInfo));
        }
    }
}
