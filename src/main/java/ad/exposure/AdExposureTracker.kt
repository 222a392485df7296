/*
 * Reports ad exposures and clicks to the ZPM tracking layer, and reports each exposure only once
 * per page type. trackExposures walks a list and passes each ad, with its list index as its
 * position, to trackExposure. trackExposure builds the parameters with fillExposureParams, and it
 * records each (ad, position) pair in a per-page-type list held in exposureMap before reporting
 * it. Clicks are never deduplicated. clearPageExposures empties a page type's record, so the same
 * ads are reported again on the next call.
 */
package ad.exposure

import androidx.fragment.app.Fragment
import app.exposure.ZpmEventTracker
import app.util2.ExposureTracker
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams

/**
 * 广告曝光统一跟踪工具
 */
object AdExposureTracker {
    // 按页面类型记录已上报过的 (广告, 位置)，避免重复曝光
    private val exposureMap = linkedMapOf<String, MutableList<Pair<AdvertisementVo, Int>>>()

    /**
     * 将广告相关信息写入曝光额外参数
     */
    fun fillExposureParams(
        params: MutableMap<String, in String>,
        type: IPageType,
        item: AdvertisementVo,
        index: Int,
        keyWord: String?
    ) {
        // A null id, jumpUrl or keyWord leaves that key out; index is always written, for example
        // position 2 becomes "2".
        item.id?.let { params["bannerId"] = it }
        item.jumpUrl?.let { params["jumpurl"] = it }
        params["index"] = index.toString()
        keyWord?.let { params["keyWord"] = it }
        ExposureTracker.addMemberType(params)
        ExposureTracker.addPageSecondType(params, type)
    }

    /**
     * Only the list is emptied and the map entry stays, so later exposures of the same pairs are
     * reported again.
     */
    fun clearPageExposures(type: IPageType) {
        exposuresFor(pageTypeKey(type)).clear()
    }

    /**
     * 以页面类型的类名作为曝光记录的 key
     */
    private fun pageTypeKey(type: IPageType): String {
        // Every instance of the same page type class shares one exposure record.
        return type.javaClass.simpleName
    }

    /**
     * The list is created on first use, so a page type seen for the first time starts with no
     * recorded exposures.
     */
    @Synchronized
    private fun exposuresFor(pageKey: String): MutableList<Pair<AdvertisementVo, Int>> {
        return exposureMap.getOrPut(pageKey) { mutableListOf() }
    }

    fun trackExposure(
        fragment: Fragment,
        pageType: IPageType,
        sectionId: String,
        advertisement: AdvertisementVo?,
        position: Int,
        keyWord: String?
    ) {
        // An empty section id records nothing and reports nothing.
        if (sectionId.isEmpty()) {
            return
        }
        val item = advertisement ?: return
        // Equality covers both the ad and its position, so the same ad shown at positions 0 and 1
        // is reported twice.
        val key = Pair(item, position)
        val exposures = exposuresFor(pageTypeKey(pageType))
        // The pair is recorded before reporting, so repeated calls report it once until
        // clearPageExposures runs.
        if (exposures.contains(key)) return
        exposures.add(key)
        val params = mutableMapOf<String, String>()
        fillExposureParams(params, pageType, item, position, keyWord)
        ZpmEventTracker.reportAreaExposure(
            fragment, AreaExposureCommonParams()
                .setSectionId(sectionId).setExtraCustomParams(params)
        )
    }

    /**
     * An advertisement's click, reported with the same parameters as its exposure.
     */
    fun trackClick(
        fragment: Fragment,
        pageType: IPageType,
        sectionId: String,
        advertisement: AdvertisementVo,
        position: Int,
        keyWord: String?
    ) {
        val params = mutableMapOf<String, String>()
        fillExposureParams(params, pageType, advertisement, position, keyWord)
        // If the fragment class lacks a ZPMPage annotation, the click is dropped after its
        // parameters are built.
        val page = fragment.javaClass.getAnnotation(ZPMPage::class.java) ?: return
        ExposureTracker.reportZpmClick(page.id, sectionId, position, null, params)
    }

    fun trackExposures(
        fragment: Fragment,
        pageType: IPageType,
        sectionId: String,
        advertisements: List<AdvertisementVo>,
        keyWord: String?
    ) {
        // This repeats the check in trackExposure and skips the loop entirely.
        if (sectionId.isEmpty()) {
            return
        }
        advertisements.forEachIndexed { index, item ->
            trackExposure(fragment, pageType, sectionId, item, index, keyWord)
        }
    }
}
