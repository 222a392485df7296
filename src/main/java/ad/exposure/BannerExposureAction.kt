/*
 * Listens for scroll position changes, takes the ad at the new position, and reports it as an ad
 * click through AdResViewHelper with the stored page, scene, section and keyword.
 */
package ad.exposure

import androidx.fragment.app.Fragment
import app.scroll.listener.ScrollListener
import com.ralsavex.zennolio.ad.AdResViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class BannerExposureAction(
    private val advertisements: List<AdvertisementVo>,
    private val fragment: Fragment,
    private val pageType: IPageType,
    private val sceneCode: UserPermissionSceneCode,
    private val sectionId: String,
    private val keyWord: String?
) : ScrollListener {
    override fun onScrollChanged(position: Int) {
        val index = position
        // getOrNull gives null for negative or out-of-range positions, for example position 5 with
        // three ads, so nothing is reported.
        val banner = advertisements.getOrNull(index)
        if (banner == null) {
            return
        }
        // There is no deduplication here, so every position change reports again.
        AdResViewHelper.reportAdClick(
            fragment,
            pageType,
            banner,
            sceneCode,
            sectionId,
            keyWord,
            index
        )
        return
    }
}
