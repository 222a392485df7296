/*
 * Declares the Retrofit calls behind the clue hall. They build filter options step by step
 * (category, brand, model, fineness), save and list filter preferences, load hall lists, fetch a
 * single clue, count new clues and get the temp group ids tied to the current filter. Most methods
 * send a ZZRequestVo map body whose keys are set by callers. The interface keeps no state, so the
 * order of the filter calls is left to the caller.
 */
package leads.api

import com.ralsavex.zennolio.business.leads.vo.ExtraVo
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo
import com.ralsavex.zennolio.business.leads.vo.HeroPreferenceListVo
import com.ralsavex.zennolio.business.leads.vo.LeadsNewDataVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.selling.vo.TempGroupIds
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ExtraDataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getClueFilterCateLabels and getClueFilterBrandLabels post to the same path and differ only in
 * their declared response type, so the body a caller builds is the only thing that tells the two
 * requests apart. The empty-filter hall list returns DataListVo of LeadsVo, while the filtered
 * list returns ExtraDataListVo, which carries an ExtraVo alongside the LeadsVo items. Callers that
 * switch between the two must handle different wrappers.
 */
interface ClueFilterApi {

    /**
     * 查询线索筛选项
     */
    @POST("/bellania/hero_social_interaction/getClueFilterV3")
    fun getClueFilterV3(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<FilterDataVo>

    /**
     * 获取线索筛选大类
     */
    @POST("/bellania/hero_social_interaction/getClueFilterCateBrand")
    fun getClueFilterCateLabels(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<List<PanGuCateLabelVo>>

    /**
     * 获取线索筛选品牌
     */
    @POST("/bellania/hero_social_interaction/getClueFilterCateBrand")
    fun getClueFilterBrandLabels(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<List<PanGuBrandLabelVo>>

    /**
     * 获取线索筛选型号
     */
    @POST("/bellania/hero_social_interaction/getClueFilterModel")
    fun getClueFilterModelLabels(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<List<PanGuModelLabelVo>>


    /**
     * 获取线索筛选成色
     */
    @POST("/bellania/hero_social_interaction/getClueFilterFineness")
    fun getClueFilterFineness(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<SFVo>

    /**
     * 保存线索偏好设置
     */
    @POST("/bellania/hero_social_interaction/saveCluePreference")
    fun saveCluePreference(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<HeroCluePreferenceVo>

    /**
     * 查询线索大厅筛选偏好列表
     */
    @POST("/bellania/hero_social_interaction/queryHallFilterCluePreferenceList")
    fun queryHallFilterCluePreferenceList(): NetworkCall<HeroPreferenceListVo>

    /**
     * 获取无筛选条件时的线索大厅列表
     */
    @POST("/bellania/hero_social_interaction/getClueHallListForFilterIsNull")
    fun getClueHallListForFilterIsNull(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<DataListVo<LeadsVo>>

    /**
     * 获取线索大厅列表数据
     */
    @POST("/bellania/hero_social_interaction/getClueHallListInfo")
    fun getClueHallListInfo(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<ExtraDataListVo<LeadsVo, ExtraVo>>

    /**
     * 根据线索id和类型获取线索信息
     */
    @POST("/bellania/hero_social_interaction/getClueInfoByClueIdAndType")
    fun getClueInfoByClueIdAndType(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<LeadsVo>

    /**
     * 按时间获取新增线索数量
     */
    @POST("/bellania/hero_social_interaction/getClueAddDataCountByTime")
    fun getClueAddDataCountByTime(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<LeadsNewDataVo>

    /**
     * 获取当前线索筛选所匹配的商品临时群id
     */
    @POST("/bellania/hero_social_interaction/getSellingGoodsClueFilterTempGroupList")
    fun getSellingGoodsClueFilterTempGroupList(): NetworkCall<TempGroupIds>

}
