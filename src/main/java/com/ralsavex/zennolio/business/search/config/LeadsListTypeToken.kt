/*
 * Carries the generic type List<LeadsVo> so Gson can deserialize lead lists.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken
import com.ralsavex.zennolio.business.leads.vo.LeadsVo

class LeadsListTypeToken : TypeToken<List<LeadsVo>>()
