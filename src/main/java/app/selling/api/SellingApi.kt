/*
 * Retrofit service for the selling-clue flow: each method POSTs a ZZRequestVo body to a fixed path
 * under /bellania/hero_social_interaction and returns a NetworkCall typed by the response object
 * it parses into. Every method except uploadReshootPicture wraps a Map<String, String> of
 * parameters, so the keys each endpoint needs are set by the callers, not here.
 */
package app.selling.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.PictureListVo
import com.ralsavex.zennolio.business.selling.vo.QuoteCount
import com.ralsavex.zennolio.business.selling.vo.QuoteRecoveryPageVo
import com.ralsavex.zennolio.business.selling.vo.ReshootRequestVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueFlowVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteVO
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

interface SellingApi {
    /**
     * Quoting, cancelling and confirmSell all answer with IsSuccessVo, so callers read the outcome
     * from that object rather than from a typed result.
     */
    @POST("/bellania/hero_social_interaction/quoteSellingGoodsClue")
    fun quoteClue(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<IsSuccessVo>

    @POST("/bellania/hero_social_interaction/getSellingGoodsClueFlow")
    fun getClueFlow(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<SellingGoodsClueFlowVO>

    @POST("/bellania/hero_social_interaction/cancelSellingGoodsClue")
    fun cancelClue(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<IsSuccessVo>

    @POST("/bellania/hero_social_interaction/getSellingGoodsClueDetailSinglePriceVO")
    fun getClueSinglePrice(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<SellingGoodsClueQuoteItemVO>

    @POST("/bellania/hero_social_interaction/querySellingGoodsClueQuoteList")
    fun queryClueQuoteList(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<SellingGoodsClueQuoteVO>

    @POST("/bellania/hero_social_interaction/getQuoteRecoveryPage")
    fun getQuoteRecoveryPage(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<QuoteRecoveryPageVo>

    /**
     * Fetches the pictures to reshoot for a clue; uploadReshootPicture below sends them back with
     * a typed ReshootRequestVo body.
     */
    @POST("/bellania/hero_social_interaction/getReshootPicturesByClueId")
    fun getReshootPictures(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<PictureListVo>

    @POST("/bellania/hero_social_interaction/getQuoteCountByClueIdV1")
    fun getQuoteCount(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<QuoteCount>

    /**
     * The only endpoint with a structured body, and its response is typed Any?, so no result
     * fields are parsed for callers.
     */
    @POST("/bellania/hero_social_interaction/uploadReshootPicture")
    fun uploadReshootPicture(@Body request: ZZRequestVo<ReshootRequestVo>): NetworkCall<Any?>

    @POST("/bellania/hero_social_interaction/confirmSell")
    fun confirmSell(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<IsSuccessVo>

    @POST("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2")
    fun getClueDetail(@Body request: ZZRequestVo<Map<String, String>>): NetworkCall<SellingGoodsClueDetailVo>
}
