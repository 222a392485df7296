/*
 * Describes one publish-entry button: text, jump target, images, tags, scene code and an optional
 * drawable resource id.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class PublishButtonVo(
    /**
     * 按钮文案
     */
    val buttonText: String?,
    /**
     * 按钮跳转
     */
    val buttonJumpUrl: String?,
    /**
     * 按钮图片
     */
    val buttonImgUrl: String?,
    /**
     * 按钮左上角标签
     */
    val topLeftTagImgUrl: String?,
    /**
     * 子标题
     */
    val subTitle: String?,
    /**
     * 功能标识 0 : 测评 1 ： 攻略 2 : 实单 3 : 更多
     */
    val sceneCode: String?,

    /**
     * 按钮标签
     */
    val centerTagList: List<PublishButtonTagVo>?,
    /**
     * 按钮占位
     */
    @DrawableRes
    val resHolder: Int?
)
