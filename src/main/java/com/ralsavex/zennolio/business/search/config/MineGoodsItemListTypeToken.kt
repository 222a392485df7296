/*
 * Carries List<MineGoodsItemVo> so Gson can deserialize lists of goods items.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

class MineGoodsItemListTypeToken : TypeToken<List<MineGoodsItemVo>>()
