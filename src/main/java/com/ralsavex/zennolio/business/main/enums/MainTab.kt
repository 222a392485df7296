/*
 * Bottom tabs of the main page: ordinal is the tab position used in intents, and tabName is the
 * server's tabBarCode. Both lookups return null when nothing matches, e.g. getMainTab(5),
 * getMainTab(-1) or an unknown code.
 */
package com.ralsavex.zennolio.business.main.enums

/**
 * 首页底部 Tab，顺序即 Tab 的位置（跳转时以 ordinal 传 Local_MainTabIndex）；tabName 为服务端 tabBarCode
 */
enum class MainTab(val tabName: String) {
    HOME_PAGE("homePage"),
    LEADS_GRAB("leadsGrab"),
    PUBLISH("publish"),
    WORKSPACE("workspace"),
    PROFILE("profile");

    companion object {
        @JvmStatic
        fun getMainTab(tabBarCode: String?): MainTab? = values().firstOrNull { it.tabName == tabBarCode }

        @JvmStatic
        fun getMainTab(index: Int): MainTab? = values().getOrNull(index)
    }
}
