package app.net.search

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.search.vo.CommonSearchResultTabVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 通用搜索Tab配置
 *
 */
interface GeneralTabApi {

    /**
     * 获取通用搜索Tab配置列表
     */
    @POST("/bellania/hero_search/generalTabConfig")
    fun generalTabConfig(@Body params: ZZRequestVo<MutableMap<String, Any>>): NetworkCall<List<CommonSearchResultTabVo>>
}
