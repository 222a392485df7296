/*
 * Carries List<MainCardInfoVo> so Gson can deserialize lists of card info.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo

class MainCardInfoListTypeToken : TypeToken<List<MainCardInfoVo>>()
