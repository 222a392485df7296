/*
 * Immutable main-tab navigation target: tab, nested indices, refresh flag and optional query pair.
 */
package app.main.tab

import com.ralsavex.zennolio.business.main.enums.MainTab

class MainTabRoute(
    val mainTab: MainTab,
    val childIndex: Int,
    val grandchildIndex: Int,
    val isRefresh: Boolean,
    val queryKey: String?,
    val queryVal: String?,
)
