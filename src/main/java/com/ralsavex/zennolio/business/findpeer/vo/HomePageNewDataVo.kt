package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep

/**
 * 首页未读红点数据（/api/hero_social_interaction/contentUnReadInfo 的返回），同线索页的 LeadsNewDataVo：
 * count 为未读条数，没有时为 null。
 */
@Keep
data class HomePageNewDataVo constructor(
    val count: Int? = null
)
