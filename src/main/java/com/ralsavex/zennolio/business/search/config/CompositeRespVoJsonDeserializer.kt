/*
 * Builds a CompositeRespVo from one JSON object through Gson, reading the model type, model name
 * and split words. The model type is mapped to a TabType, and that TabType chooses which list
 * TypeToken is used to read dataList. Each listed tab type has its own token. Any other result,
 * including null, falls back to a list of untyped objects.
 */
package com.ralsavex.zennolio.business.search.config

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.vo.CompositeRespVo
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import java.lang.reflect.Type

@Keep
class CompositeRespVoJsonDeserializer : JsonDeserializer<CompositeRespVo?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): CompositeRespVo? {
        // A null element yields null. An element that is not a JSON object makes Gson's
        // asJsonObject throw.
        val jsonObj = json?.asJsonObject
        if (jsonObj == null) {
            return null
        }
        // A missing field or a JSON null gives null instead of throwing.
        val modelTypeId = jsonObj.get("modelType")?.takeIf { !it.isJsonNull }?.asInt
        val modelName = jsonObj.get("modelName")?.takeIf { !it.isJsonNull }?.asString
        // When the context is null, both splitWords and dataList stay null.
        val splitWords = context?.deserialize<List<String>>(
            jsonObj.get("splitWords"), SplitWordsTypeToken().type
        )
        val tabType = TabType.fromValue(modelTypeId)
        val dataList = deserializeData(jsonObj.get("dataList"), tabType, context)

        return CompositeRespVo(modelTypeId, modelName, splitWords, dataList)
    }

    // The element type of dataList depends on the tab type of the model.
    private fun deserializeData(
        json: JsonElement?, tabType: TabType?, context: JsonDeserializationContext?
    ): List<@JvmWildcard Any>? {
        // A null tabType reaches the else branch, as does any TabType that is not listed here.
        return when (tabType) {
            TabType.FIND_PEER_RECOMMEND -> {
                context?.deserialize<List<MainCardInfoVo>>(
                    json, MainCardInfoListTypeToken().type
                )
            }
            TabType.PEERS_RECOMMEND -> {
                context?.deserialize<List<PeersDataVo>>(json, PeersDataListTypeToken().type)
            }
            TabType.COMMODITY_RECOMMEND -> {
                context?.deserialize<List<MineGoodsItemVo>>(
                    json, MineGoodsItemListTypeToken().type
                )
            }
            TabType.LEADS -> {
                context?.deserialize<List<LeadsVo>>(json, LeadsListTypeToken().type)
            }
            TabType.QUOTATION -> {
                context?.deserialize<List<QuotationVo>>(json, QuotationListTypeToken().type)
            }
            else -> {
                // Gson reads untyped elements into its default types, for example maps for JSON
                // objects.
                context?.deserialize<List<Any>>(json, ObjectListTypeToken().type)
            }
        }
    }
}
