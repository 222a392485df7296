/*
 * Kotlin Function1 callback holding a list holder, an advertisement and an avatar view. When
 * invoked with a RelationshipVo, it copies the attention relation code onto the advertisement and
 * asks the holder's MainUserListAdapter to update the avatar view. It behaves the same as
 * RelationUpdateAction apart from the number passed to the patch proxy.
 */
package findpeer.relation;

import android.widget.ImageView;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.findpeer.adapter.MainUserListAdapter;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.common.vo.RelationshipVo;
import com.ralsavex.zennolio.util.CommonUtils;

import kotlin.Unit;

public final class RelationUpdateActionB implements kotlin.jvm.functions.Function1{

    public final ImageView avatarView;
    public final MainCardInfoVo.Advertisement advertisement;

    public final MainUserListAdapter.ItemViewHolder listHolder;

    public RelationUpdateActionB(MainUserListAdapter.ItemViewHolder holder,MainCardInfoVo.Advertisement item, ImageView imageView){
        this.avatarView = imageView;
        this.advertisement = item;
        this.listHolder = holder;
    }

    @Override
    public final Object invoke(Object relationship) {
        // The cast throws ClassCastException for any other argument type, and a null argument
        // fails at getAttentionRelationCode.
        RelationshipVo vo = (RelationshipVo) relationship;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{this.advertisement, this.avatarView, vo}, this.listHolder,
                MainUserListAdapter.ItemViewHolder.changeQuickRedirect, false, 4693,
                new Class[]{MainCardInfoVo.Advertisement.class, ImageView.class, RelationshipVo.class}, Unit.class);
        // If the patch proxy, keyed on the holder's redirect handle, handles the call, its result
        // is returned and nothing is written to the advertisement.
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // store the new relation code on the item and refresh the follow state view
        int relationCode = this.advertisement.relationship = vo.getAttentionRelationCode();
        // Raw code is stored on the item; the converted value from CommonUtils.convertRelationCode
        // goes to the adapter through the holder's outer reference. Returns null instead of Unit
        // here.
        MainUserListAdapter.access$000(this.listHolder.this$0, this.avatarView, CommonUtils.convertRelationCode(relationCode));
        return null;
    }
}
