/*
 * Holds an optional jump URL and an optional list of bottom tab bar entries.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

import lib.shared.common.model.vo.BaseVo

@Keep
data class TabConfig(val jumpUrl: String? = null,
                     val tabBarConfigVOList: List<BottomTabBarVo>? = null) : BaseVo {

}
