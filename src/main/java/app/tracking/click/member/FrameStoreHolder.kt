/*
 * Starts the member material request, and once the saver hands back data, writes the gold and
 * silver frame URLs to storage.
 */
package app.tracking.click.member

import androidx.lifecycle.LifecycleOwner
import app.callback.DataItem
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.common.config.member.MemberMaterialVo
import com.ralsavex.zennolio.common.helper.HeroConfigDataStorageHelper

/**
 * 头像框存储持有者
 */
internal object FrameStoreHolder {

    /**
     * 拉取会员素材, 收到后由 [AvatarFrameSaver] 保存头像框URL
     */
    fun fetchIfNeeded(lifecycleOwner: LifecycleOwner) {
        // The callback and the saver share the same lifecycle owner, so data is dropped if that
        // owner drops below started.
        ZZCallHolder.create(MemberMaterialApi::class.java)
            .fetchMemberMaterial()
            .enqueue(MemberMaterialCallback(lifecycleOwner, AvatarFrameSaver(lifecycleOwner)))
    }

    /**
     * 保存头像框URL
     */
    fun saveFrameUrl(dataItem: DataItem) {
        // Any item other than MemberMaterialVo is ignored.
        when (dataItem) {
            is MemberMaterialVo -> HeroConfigDataStorageHelper.setAvatarFrameUrl(
                goldUrl = dataItem.goldUrl,
                silverUrl = dataItem.sliverUrl
            )
        }
    }
}
