/*
 * Declares two body-less Retrofit POSTs that read the clue hall's state counts and its business
 * state, returning LeadsPoolInfoVo and LeadsPoolBusinessVo.
 */
package leads.api

import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolInfoVo

import app.callback2.NetworkCall

import retrofit2.http.POST

interface CluePoolApi {

    /**
     * 获取线索大厅状态统计
     */
    @POST("/bellania/hero_social_interaction/getClueHallStateCount")
    fun getClueHallStateCount(): NetworkCall<LeadsPoolInfoVo>

    /**
     * 获取线索大厅业务状态
     */
    @POST("/bellania/hero_social_interaction/getClueHallBusinessState")
    fun getClueHallBusinessState(): NetworkCall<LeadsPoolBusinessVo>

}
