package shared.sdk.track.lego

import app.exposure.ZpmEventTracker
import app.util2.ExposureTracker
import com.ralsavex.zpm.buz.AreaExposureCommonParams

/**
 * Lego (zpm) tracking of the list pages: clicks and actions go out as zpmclick events of the
 * page and section, exposures as Areaexposure events of the page the target belongs to.
 */
object LegoTracker {

    @JvmStatic
    fun trackClick(pageId: String, sectionId: String, sortId: Int, sortName: String?, params: MutableMap<String, String>?) {
        ExposureTracker.reportZpmClick(pageId, sectionId, sortId, sortName, params)
    }

    /** An action without a sort name, such as a filter change or the page being left. */
    @JvmStatic
    fun trackAction(pageId: String, sectionId: String, sortId: Int, params: MutableMap<String, String>?) {
        ExposureTracker.reportZpmClick(pageId, sectionId, sortId, null, params)
    }

    @JvmStatic
    fun trackExposure(pageTarget: Any?, params: AreaExposureCommonParams?) {
        ZpmEventTracker.reportAreaExposure(pageTarget, params)
    }
}
