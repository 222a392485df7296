/*
 * Supplies the default publish buttons. Each call returns a new list of three PublishButtonVo
 * entries: commodity, moments and quotation. Each entry is built from positional arguments: a
 * title, a jump string, several other string fields, a scene code from UserPermissionSceneCode
 * that ties the button to its permission check, null, and a local drawable resource. Only the
 * first entry has a subtitle-like text, and only the third has an image URL.
 */
package com.ralsavex.zennolio.business.publish

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishButtonVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 默认数据
 */
object PublishHolderList : () -> MutableList<PublishButtonVo> {
    /**
     * A new mutable list is built on every call, so a caller can change or reorder its copy
     * without affecting later calls.
     */
    override fun invoke(): MutableList<PublishButtonVo> {
        return mutableListOf(
            PublishButtonVo(
                "发布商品",
                "zzheroclub://jump/core/publishGoods/jump",
                "",
                "", "30s发布商品，自由卖货嘎嘎赚",
                UserPermissionSceneCode.POST_COMMODITY.sceneCode,
                null,
                R.drawable.ic_publish_holder_commodity
            ),
            PublishButtonVo(
                "发同行圈",
                "zzheroclub://jump/core/publishMoments/jump",
                "",
                "",
                "",
                UserPermissionSceneCode.POST_PUBLISH.sceneCode,
                null,
                R.drawable.ic_publish_holder_peers
            ),
            PublishButtonVo(
                "上传报价单",
                "https://m.shop.example/u/hunter_m_hero/recycle-menu/publish?needHideHead=1&source=index",
                "",
                "https://pic.cdn.example/images/0fc96ba0-3ca3-4a8d-86f5-ea976b1cde5a.png",
                "",
                UserPermissionSceneCode.CREATE_QUOTE.sceneCode,
                null,
                R.drawable.ic_publish_holder_quotation
            ),
        )
    }
}
