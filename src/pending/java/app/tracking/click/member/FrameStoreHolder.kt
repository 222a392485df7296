package app.tracking.click.member

import app.callback.DataItem
import com.ralsavex.zennolio.common.config.member.MemberMaterialVo
import com.ralsavex.zennolio.common.helper.HeroConfigDataStorageHelper

/**
 * 头像框存储持有者
 */
internal object FrameStoreHolder {

    /**
     * 保存头像框URL
     */
    fun saveFrameUrl(dataItem: DataItem) {
        // Other DataItem types fall through unsaved; the source field sliverUrl feeds silverUrl as
        // spelled.
        when (dataItem) {
            is MemberMaterialVo -> HeroConfigDataStorageHelper.setAvatarFrameUrl(
                goldUrl = dataItem.goldUrl,
                silverUrl = dataItem.sliverUrl
            )
        }
    }
}
