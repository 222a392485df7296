/*
 * Holds one shared thread-safe string map, created on the first getGuideMap call and reused
 * afterwards.
 */
package com.ralsavex.zennolio.business.guide.manager

import java.util.concurrent.ConcurrentHashMap

object HeroGuideManager {
    // 导航引导
    private val guideMap: Lazy<ConcurrentHashMap<String, String>> = lazy { ConcurrentHashMap<String, String>() }

    fun getGuideMap(): ConcurrentHashMap<String, String> = guideMap.value
}
