/*
 * Kotlin Function1 callback bound to one list item's holder, advertisement and avatar view. When
 * invoked with a RelationshipVo, it records the new attention relation code on the advertisement.
 * It then has the owning MainUserListAdapter redraw the avatar view for that code. The three
 * fields are set once at construction and only read in invoke.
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

public final class RelationUpdateAction implements kotlin.jvm.functions.Function1{

    public final ImageView avatarView;
    public final MainCardInfoVo.Advertisement advertisement;

    public final MainUserListAdapter.ItemViewHolder listHolder;

    public RelationUpdateAction(MainUserListAdapter.ItemViewHolder holder,MainCardInfoVo.Advertisement item,ImageView imageView){
        this.avatarView = imageView;
        this.advertisement = item;
        this.listHolder = holder;
    }

    @Override
    public final Object invoke(Object relationship) {
        // A non-RelationshipVo argument throws ClassCastException here, and a null one fails at
        // getAttentionRelationCode below.
        RelationshipVo vo = (RelationshipVo) relationship;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{this.advertisement, this.avatarView, vo}, this.listHolder,
                MainUserListAdapter.ItemViewHolder.changeQuickRedirect, false, 4692,
                new Class[]{MainCardInfoVo.Advertisement.class, ImageView.class, RelationshipVo.class}, Unit.class);
        // The patch check uses the holder's redirect handle with the holder as target. When it
        // handles the call, its result is returned and the advertisement is left unchanged.
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // store the new relation code on the item and refresh the follow state view
        int relationCode = this.advertisement.relationship = vo.getAttentionRelationCode();
        // The advertisement keeps the raw code, while the adapter receives the value from
        // CommonUtils.convertRelationCode. This path returns null, not Unit.
        MainUserListAdapter.access$000(this.listHolder.this$0, this.avatarView, CommonUtils.convertRelationCode(relationCode));
        return null;
    }
}
