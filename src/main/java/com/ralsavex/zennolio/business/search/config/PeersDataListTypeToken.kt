/*
 * Carries List<PeersDataVo> so Gson can deserialize lists of peers data.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class PeersDataListTypeToken : TypeToken<List<PeersDataVo>>()
