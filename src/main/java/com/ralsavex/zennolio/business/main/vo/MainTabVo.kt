/*
 * One tab entry from the config list, with icon URLs for both states.
 */
package com.ralsavex.zennolio.business.main.vo

import androidx.annotation.Keep
import com.ralsavex.zennolio.business.main.enums.MainTab

@Keep
data class MainTabVo(
    private val tabBarCode: String? = null,
    val tabBarNotSelectIcon: String? = null,
    val tabBarSelectIcon: String? = null
) {
    /**
     * Looked up on every read, not stored.
     */
    val mainTab: MainTab?
        get() {
            return MainTab.getMainTab(tabBarCode)
        }
}
