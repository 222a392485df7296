package com.ralsavex.zennolio.business.base.enums

/**
 * 首页底部 Tab，顺序即 Tab 的位置（跳转时以 ordinal 传 Local_MainTabIndex）；tabName 为服务端 tabBarCode
 */
enum class MainTab(val tabName: String) {
    MAIN("main"),
    ATTENTION("attention"),
    LEADS_GRAB("leadsGrab"),
    PUBLISH("publish"),
    WORKSPACE("workspace"),
    PROFILE("profile");
}
