/*
 * Turns the filter values chosen on a list into request parameters, and saves and restores them as
 * JSON in the "FilterConfig" preferences file. One Gson and one SharedPreferencesHolder are
 * created lazily and shared by all callers. saveQueryHistories writes the value map under
 * getHistoryKey. getQueryHistories reads that same key and parses each entry back through
 * putParsedJson, choosing SFVo or PanGuSearchBackVo by its name. addAllQueryParams walks a value
 * map, and addQueryParam writes each value into the params map according to its runtime type. Most
 * methods first ask PatchProxy and, when it reports isSupported, return its result or skip their
 * body.
 */
package com.ralsavex.zennolio.common.uilib.filter.util

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.peers.vo.PeersSkuInfoVo
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.common.utils.SharedPreferencesHolder

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.config.callback.LoginInfoService

import org.json.JSONObject

object FilterHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Kotlin's default lazy is synchronized, so the Gson is built once even if threads race on
     * first use.
     */
    private val lazyGson = lazy {
        val invokeProxy = PatchProxy.proxy(
            arrayOf(), FilterHelper,
            changeQuickRedirect, false, 13240, arrayOf(), Any::class.java
        )
        if (invokeProxy.isSupported) {
            return@lazy invokeProxy.result as Gson
        }
        val proxy = PatchProxy.proxy(
            arrayOf(), FilterHelper,
            changeQuickRedirect, false, 13239, arrayOf(), Gson::class.java
        )
        if (proxy.isSupported) {
            return@lazy proxy.result as Gson
        }
        // The shared Gson is a plain Gson with default settings.
        return@lazy Gson()
    }
    private val lazySpHolder = lazy {
        val proxy = PatchProxy.proxy(arrayOf(), FilterHelper, changeQuickRedirect, false, 13242, arrayOf(), Any::class.java)
        if (proxy.isSupported) {
            return@lazy proxy.result as SharedPreferencesHolder
        }
        val spHolder = PatchProxy.proxy(
            arrayOf(), FilterHelper, changeQuickRedirect,
            false, 13241, arrayOf(), SharedPreferencesHolder::class.java
        )
        if (spHolder.isSupported) {
            return@lazy spHolder.result as SharedPreferencesHolder
        }
        // This assumes appInfo implements ContextResources; otherwise the cast throws on first
        // access to the holder.
        val context = (ServiceRegistry.appInfo as ContextResources).context
        return@lazy SharedPreferencesHolder.getInstance(context, SP_FILE_NAME)
    }

    /**
     * All callers share the one holder created on first use.
     */
    fun getSpHolder(): SharedPreferencesHolder {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13221, arrayOf(), SharedPreferencesHolder::class.java)
        return if (proxy.isSupported) {
            proxy.result as SharedPreferencesHolder
        } else {
            lazySpHolder.value
        }

    }

    fun getGson(): Gson {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13222, arrayOf(), Gson::class.java)
        return if (proxy.isSupported) {
            proxy.result as Gson
        } else {
            lazyGson.value
        }
    }

    /**
     * Reads the entry under key as text, so a nested JSON object arrives as its JSON string and
     * Gson parses it into clz. A parse failure is printed and turned into null, and a null result
     * leaves params unchanged.
     */
    fun putParsedJson(
        params: MutableMap<String, Any>,
        json: JSONObject, key: String, clz: Class<*>
    ) {
        if (PatchProxy.proxy(
                arrayOf(params, json, key, clz),
                this,
                changeQuickRedirect,
                false,
                13224,
                arrayOf(MutableMap::class.java, JSONObject::class.java, String::class.java, Class::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {
            getGson().fromJson(json.optString(key), clz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let {
            params[key] = it
        }
    }

    /**
     * The key is "leads_" followed by the type's state; a state of 3 gives "leads_3".
     */
    fun getLeadsKey(type: LeadsPageType): String {
        val proxy = PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 13227, arrayOf(LeadsPageType::class.java), String::class.java)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "leads_${type.state}"
        }
    }

    // The history key is scoped to the logged-in user, or shared while logged out
    fun getHistoryKey(uid: String): String {
        // The uid argument is the list key passed by the save and read methods. For example,
        // "order" while logged in as 42 gives "filter_value_history_order_42".
        val proxy = PatchProxy.proxy(arrayOf(uid), this, changeQuickRedirect, false, 13226, arrayOf(String::class.java), String::class.java)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "filter_value_history_${uid}_${if (LoginInfoService.instance.isLoggedIn) LoginInfoService.instance.uid else "unlogged"}"

        }
    }

    /**
     * Both lazySpHolder and getQueryHistories open this same name, so saved values and reads go to
     * one file.
     */
    private const val SP_FILE_NAME = "FilterConfig"

    /** Filter keys whose saved value is an [SFVo]; any other saved object is a [PanGuSearchBackVo]. */
    private val SF_KEYS = setOf("skuParams", "finenessIds")

    /**
     * Stores the filter values of a list (under [getHistoryKey] of [key], so per user) as JSON,
     * to be put back the next time the list opens.
     */
    fun saveQueryHistories(key: String, queryMap: Map<String, Any?>) {
        // The whole map is written as one JSON object, with filter keys as its field names.
        val json = getGson().toJson(queryMap)
        // Because the key contains the current uid, a value saved by one user is not read back for
        // another.
        getSpHolder().getEditor().putString(getHistoryKey(key), json).apply()
    }

    /**
     * The filter values saved by [saveQueryHistories] for [key], each read back as its value
     * class; null when nothing was saved or the saved text cannot be read.
     */
    fun getQueryHistories(key: String): Map<String, Any?>? {
        val context = (ServiceRegistry.appInfo as ContextResources).context
        // This opens the same file by name in private mode and reads the same per-user key that
        // saveQueryHistories wrote.
        val text = context.getSharedPreferences(SP_FILE_NAME, android.content.Context.MODE_PRIVATE)
            .getString(getHistoryKey(key), null)
        // Null or empty text means nothing was saved for this key and user.
        if (text.isNullOrEmpty()) return null
        // Stored text that is not valid JSON gives null instead of throwing.
        val json = try {
            JSONObject(text)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val result = mutableMapOf<String, Any>()
        // Each top-level entry is parsed on its own. For example, "finenessIds" becomes an SFVo
        // and "brand" becomes a PanGuSearchBackVo. Entries that fail to parse are dropped, so if
        // every entry fails the result is an empty map, not null.
        json.keys().forEach { name ->
            putParsedJson(result, json, name, if (name in SF_KEYS) SFVo::class.java else PanGuSearchBackVo::class.java)
        }
        return result
    }

    /**
     * Declaring params as MutableMap<String, in Any> lets callers pass a MutableMap<String, Any>
     * or a wider map. Values are applied in map order, so a later value can overwrite a parameter
     * an earlier one set.
     */
    fun addAllQueryParams(queryMap: Map<String, Any?>, params: MutableMap<String, in Any>) {
        if (PatchProxy.proxy(
                arrayOf(queryMap, params),
                FilterHelper,
                changeQuickRedirect,
                false,
                13219,
                arrayOf(Map::class.java, Map::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        queryMap.forEach { (key, value) ->
            // A filter with no value yet adds nothing.
            addQueryParam(key, value ?: return@forEach, params)
        }
    }

    fun addQueryParam(queryKey: String, queryValue: Any, params: MutableMap<String, in Any>) {
        if (PatchProxy.proxy(
                arrayOf(queryKey, queryValue, params),
                FilterHelper,
                changeQuickRedirect,
                false,
                13220,
                arrayOf(String::class.java, Any::class.java, Map::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Only the else branch writes under queryKey; the typed branches write fixed or item-given
        // parameter names.
        when (queryValue) {
            is PanGuSearchBackVo -> {
                // An empty PanGuSearchBackVo adds nothing; otherwise each item becomes a map of
                // its cateId, brandId and modelId under "pgCateList".
                if (queryValue.isNotEmpty()) {
                    val pgCateList = queryValue.itemList.map { item ->
                        mutableMapOf(
                            "cateId" to item.cateId,
                            "brandId" to item.brandId,
                            "modelId" to item.modelId
                        )
                    }
                    params["pgCateList"] = pgCateList
                }
            }

            is SFVo -> {
                // Each label puts the ids of its values under its own idParamKey, so a label with
                // key "x" and value ids 1 and 2 sets params["x"] = [1, 2].
                queryValue.otherLabelList?.forEach { item ->
                    val idList = item.valueList.map { it.id }
                    params[item.idParamKey] = idList
                }
                // A null or empty skuList adds no "skuParams"; otherwise each sku becomes a
                // PeersSkuInfoVo of its id and its value ids.
                queryValue.skuList?.let { skuList ->
                    if (skuList.isNotEmpty()) {
                        val skuParams = skuList.map { item ->
                            val valueIds = item.valueList.map { it.id }
                            PeersSkuInfoVo(item.id, valueIds.toMutableList())
                        }
                        params["skuParams"] = skuParams
                    }
                }
            }

            is CommodityPriceVo -> {
                // The parameter takes the second element of the price pair; null or empty text
                // leaves "minPrice" out.
                val minPrice = queryValue.minPrice?.second
                if (!minPrice.isNullOrEmpty()) {
                    params["minPrice"] = minPrice
                }
                val maxPrice = queryValue.maxPrice?.second
                if (!maxPrice.isNullOrEmpty()) {
                    params["maxPrice"] = maxPrice
                }
            }

            else -> {
                // Any other value, such as a plain string or list, is passed through unchanged
                // under its own key.
                params[queryKey] = queryValue
            }
        }
    }
}
