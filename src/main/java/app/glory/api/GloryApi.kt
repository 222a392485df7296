/*
 * Declares the POST call that checks for newly gained honor labels and returns a GloryVo.
 */
package app.glory.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.glory.GloryVo
import retrofit2.http.POST

interface GloryApi {
    /**
     * 检查获取新荣耀
     */
    @POST("/bellania/hero_user/checkGetNewHonorLabel")
    fun fetchNewHonorLabel(): NetworkCall<GloryVo>
}
