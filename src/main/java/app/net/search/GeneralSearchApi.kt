package app.net.search

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.search.vo.CompositeRespVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 通用搜索接口
 *
 */
interface GeneralSearchApi {

    /**
     * 通用搜索接口
     *
     * 出参: [`CompositeRespVo`]
     */
    @POST("/bellania/hero_search/generalSearch")
    fun generalSearch(@Body params: ZZRequestVo<MutableMap<String, Any>>): NetworkCall<DataListVo<CompositeRespVo>>
}
