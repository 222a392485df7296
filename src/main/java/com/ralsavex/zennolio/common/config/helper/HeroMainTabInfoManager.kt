/*
 * Keeps process-wide caches of bottom-tab data, a default tab and a pending jump URL, each in a
 * lazily created ConcurrentHashMap. Callers fill the maps directly through the getters; only the
 * jump URL has its own setter. Reads use the fixed keys "default_tab_bar" and "jump_url".
 * hasJumpOrDefaultTab combines both readers to report whether either value is present.
 */
package com.ralsavex.zennolio.common.config.helper

import com.ralsavex.zennolio.common.vo.BottomTabBarVo
import java.util.concurrent.ConcurrentHashMap

/**
 * description : Hero 主Tab信息缓存类
 */
object HeroMainTabInfoManager {

    /**
     * Each map is created on first access and starts empty.
     */
    private val mainTabMapLazy = lazy {
        ConcurrentHashMap<String, BottomTabBarVo>()
    }

    //底部导航 数据
    private val mainTabListLazy = lazy {
        ConcurrentHashMap<String, List<BottomTabBarVo>>()
    }

    private val mainJumpLazy = lazy {
        ConcurrentHashMap<String, String>()
    }

    private val defaultTabMapLazy = lazy {
        ConcurrentHashMap<String, BottomTabBarVo>()
    }

    /**
     * 获取默认Tab
     */
    fun getDefaultTabBar(): BottomTabBarVo? {
        if (getDefaultTabMap().isNotEmpty()) {
            // The emptiness check only short-circuits; a map without this key still yields null.
            return getDefaultTabMap()["default_tab_bar"]
        }
        return null
    }

    fun getDefaultTabMap(): ConcurrentHashMap<String, BottomTabBarVo> {
        return defaultTabMapLazy.value
    }

    /**
     * 获取内部Tab
     */
    fun getMainTabBar(tabBarKey: String?): BottomTabBarVo? {
        // Null or blank keys return null without touching the map.
        if (tabBarKey.isNullOrBlank()) {
            return null
        }
        if (getMainTabMap().isNotEmpty()) {
            if (getMainTabMap().containsKey(tabBarKey)) {
                return getMainTabMap()[tabBarKey]
            }
        }
        return null
    }

    /**
     * 获取指定内部跳转路径
     */
    fun getJumpUrl(): String? {
        if (getMainJumpMap().isNotEmpty()) {
            val jumpUrl = getMainJumpMap()["jump_url"]
            // An empty stored string counts as absent, though setJumpUrl never stores one.
            if (!jumpUrl.isNullOrEmpty()) {
                return jumpUrl
            }
        }
        return null
    }

    /**
     * 是否存在需要跳转的内容或默认Tab
     */
    fun hasJumpOrDefaultTab(): Boolean {
        val jumpUrl = getJumpUrl()
        val tab = getDefaultTabBar()
        // True when a non-blank URL or a default tab exists; for example, a URL of " " with no tab
        // gives false.
        return !(jumpUrl.isNullOrBlank() && tab == null)
    }

    /**
     * 设置内部跳转路径
     */
    fun setJumpUrl(url: String?) {
        // Null or empty input is ignored, so any earlier URL stays in place.
        if (url.isNullOrEmpty()) {
            return
        }
        getMainJumpMap()["jump_url"] = url
    }

    fun getMainJumpMap(): ConcurrentHashMap<String, String> {
        return mainJumpLazy.value
    }

    /**
     * No method here reads this map; callers use it directly.
     */
    fun getMainTabList(): ConcurrentHashMap<String, List<BottomTabBarVo>> {
        return mainTabListLazy.value
    }

    fun getMainTabMap(): ConcurrentHashMap<String, BottomTabBarVo> {
        return mainTabMapLazy.value
    }
}
