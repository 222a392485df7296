package app.zz.hero.common.config

import main.tabconfig.TabConfigStore

/**
 * Which home page the main screen opens: the native home tab, unless the tab config gave a home
 * URL.
 */
object HomePageConfig {

    @JvmStatic
    val isNativeHome: Boolean
        get() = TabConfigStore.jumpUrl.value.isNullOrEmpty()
}
