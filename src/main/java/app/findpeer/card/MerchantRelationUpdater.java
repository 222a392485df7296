/*
 * Callback that copies the attention relation code from a RelationshipVo into the merchant view's
 * card info, then calls updateFollowButton.
 */
package app.findpeer.card;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.common.vo.RelationshipVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MerchantRelationUpdater implements Function1 {
    public final MainMerchantInfo merchantInfo;

    public MerchantRelationUpdater(MainMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        MainMerchantInfo merchantInfo = this.merchantInfo;
        // A non-RelationshipVo argument fails this cast before the patch hook is consulted.
        RelationshipVo relationship = (RelationshipVo) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{relationship}, merchantInfo,
                MainMerchantInfo.changeQuickRedirect, false, 4918, new Class[]{RelationshipVo.class}, Unit.class);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // The order matters: the field is set before updateFollowButton, so the refresh sees the
        // new relation code.
        merchantInfo.cardInfo.relationship = relationship.getAttentionRelationCode();
        merchantInfo.updateFollowButton();
        // Unpatched calls return null; patched calls return the Unit from the patch result.
        return null;
    }
}
