/*
 * Stores the global config as a Gson JSON string under the "ApolloGlobalConfig" key of
 * AppStorage.clue and reads it back; both methods print and swallow errors instead of throwing.
 */
package com.ralsavex.zennolio.apollo.interfaces

import com.google.gson.Gson
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo
import app.platform.base.apollo.storage.ApolloConfigStore
import app.platform.foundation.cache.store.AppStorage

class ApolloConfigStorageManager : ApolloConfigStore {

    private val gson by lazy { Gson() }

    override fun loadGlobalConfig(): ApolloGlobalConfigVo {
        try {
            val json = AppStorage.clue.getString("ApolloGlobalConfig", null)
            // A missing entry yields null JSON, which Gson maps to null, so the elvis returns a
            // default object; malformed JSON throws into the catch instead.
            return gson.fromJson(json, ApolloGlobalConfigVo::class.java) ?: ApolloGlobalConfigVo()
        } catch (e: Exception) {
            e.printStackTrace()
            return ApolloGlobalConfigVo()
        }
    }

    override fun saveGlobalConfig(globalConfigVo: ApolloGlobalConfigVo) {
        try {
            val json = gson.toJson(globalConfigVo)
            AppStorage.clue.putString("ApolloGlobalConfig", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
