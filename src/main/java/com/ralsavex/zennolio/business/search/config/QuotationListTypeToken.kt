/*
 * Carries List<QuotationVo> so Gson can deserialize lists of quotations.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken
import com.ralsavex.zennolio.business.search.vo.QuotationVo

class QuotationListTypeToken : TypeToken<List<QuotationVo>>()
