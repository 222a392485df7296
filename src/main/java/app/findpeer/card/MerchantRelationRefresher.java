/*
 * Callback that takes a RelationshipVo, stores its attention relation code on the merchant view's
 * card info, and then refreshes the follow button.
 */
package app.findpeer.card;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.common.vo.RelationshipVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MerchantRelationRefresher implements Function1 {
    public final MainMerchantInfo merchantInfo;

    public MerchantRelationRefresher(MainMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        MainMerchantInfo merchantInfo = this.merchantInfo;
        // Any other argument type fails here with ClassCastException before the patch hook runs.
        RelationshipVo relationship = (RelationshipVo) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{relationship}, merchantInfo,
                MainMerchantInfo.changeQuickRedirect, false, 4919, new Class[]{RelationshipVo.class}, Unit.class);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // Writing first means updateFollowButton runs after cardInfo.relationship already holds
        // the new code.
        merchantInfo.cardInfo.relationship = relationship.getAttentionRelationCode();
        merchantInfo.updateFollowButton();
        // Returns null when unpatched; with a patch, the patch's Unit result is returned instead.
        return null;
    }
}
