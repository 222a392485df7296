/*
 * Declares one Retrofit POST endpoint that searches quotations. The caller's parameter map is sent
 * as the body, wrapped in ZZRequestVo, and a DataListVo of QuotationVo comes back through a
 * NetworkCall.
 */
package app.net.search

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

interface QuotationSearchApi {

    /**
     * 搜索报价接口
     *
     * 出参: [`QuotationVo`]
     */
    @POST("/bellania/hero_social_interaction/searchQuotation")
    fun searchQuotation(@Body params: ZZRequestVo<MutableMap<String, Any>>): NetworkCall<DataListVo<QuotationVo>>
}
