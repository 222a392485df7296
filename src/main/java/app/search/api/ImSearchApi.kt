package app.search.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * IM聊天页搜索相关接口 (hero_social_interaction)
 */
interface ImSearchApi {

    /**
     * 获取im聊天页的搜索商品列表数据
     *
     **/
    @POST("/bellania/hero_social_interaction/imSearchCommodity")
    fun searchImCommodity(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<MineGoodsVo>

}
