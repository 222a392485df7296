/*
 * Declares four Retrofit POST endpoints for the clue quick-access card and the clue home page.
 * Each endpoint sends a ZZRequestVo map as the JSON body and returns a NetworkCall that the caller
 * must run. Three card calls accept a null body and null map values; the detail call returns a
 * DataListVo of card infos.
 */
package i.d0.e.k.c.clue.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.clue.bean.HeroClueInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

interface ClueApi {

    /**
     * 查询快速访问卡片信息
     */
    @POST("/bellania/hero_social_interaction/clueEntryCardInfo")
    fun getClueEntryCardInfo(@Body zzRequest: ZZRequestVo<Map<String, Any?>>?): NetworkCall<HeroClueQuickAccessInfoVo?>

    /**
     * 查询快速访问卡片详情
     */
    @POST("/bellania/hero_social_interaction/clueEntryCardDetail")
    fun getClueEntryCardDetail(@Body zzRequest: ZZRequestVo<Map<String, Any?>>?)
            : NetworkCall<DataListVo<HeroClueQuickAccessInfoVo>>

    /**
     * 忽略快速访问卡片
     */
    @POST("/bellania/hero_social_interaction/ignoreClueEntryCard")
    fun ignoreClueEntryCard(@Body request: ZZRequestVo<Map<String, Any?>>?)
            : NetworkCall<HeroClueQuickAccessInfoVo?>

    /**
     * 获取线索首页数据
     */
    @POST("/bellania/hero_social_interaction/getClueHomePageInfo")
    fun getClueHomePageInfo(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<HeroClueInfoVo?>
}
