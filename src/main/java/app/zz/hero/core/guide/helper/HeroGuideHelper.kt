package app.zz.hero.core.guide.helper

import com.ralsavex.zennolio.business.guide.manager.HeroGuideManager

/**
 * Helper over the guide views recorded in [HeroGuideManager].
 */
object HeroGuideHelper {

    /** Forgets the recorded guides, when the main screen goes away. */
    @JvmStatic
    fun clearGuides() {
        HeroGuideManager.getGuideMap().clear()
    }
}
