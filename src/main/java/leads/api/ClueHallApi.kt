/*
 * Declares three body-less Retrofit POSTs for the clue hall: its top info, whether the user may
 * enter it, and its deal counts.
 */
package leads.api

import com.ralsavex.zennolio.business.leads.vo.LeadsGrabDealVo
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabImageGroupVo
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabPreloadVo

import app.callback2.NetworkCall

import retrofit2.http.POST

/**
 * Each method takes no parameters and returns a NetworkCall of its own VO type, so callers can
 * issue the calls in any order.
 */
interface ClueHallApi {

    /**
     * 获取线索大厅顶部信息
     */
    @POST("/bellania/hero_social_interaction/getClueHallTopInfo")
    fun getClueHallTopInfo(): NetworkCall<LeadsGrabImageGroupVo>


    /**
     * 获取线索大厅访问权限
     */
    @POST("/bellania/hero_social_interaction/clueHallHasAccess")
    fun checkClueHallAccess(): NetworkCall<LeadsGrabPreloadVo>

    /**
     * 获取线索大厅成交数据信息
     */
    @POST("/bellania/hero_social_interaction/getClueHallCountInfo")
    fun getClueHallCountInfo(): NetworkCall<LeadsGrabDealVo>

}
