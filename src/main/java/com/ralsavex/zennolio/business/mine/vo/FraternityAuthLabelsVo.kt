/*
 * Describes a certification label: its certified-player count, id and name are required, while the
 * icon, type and scene code default to null when they are omitted.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class FraternityAuthLabelsVo(

    /**
     * 认证该标签玩家数
     */
    val certifiedNum: Int,
    /**
     * 认证标签id
     */
    val labelId: Int,
    /**
     * 认证标签名称
     */
    val labelName: String,

    /**
     * 标签图标
     */
    val labelIcon: String? = null,
    /**
     * （SCENE:场景，INDEPENDENT:独立
     */
    val type: String? = null,
    /**
     * 标签场景code
     */
    val labelSceneCode: String? = null
)
