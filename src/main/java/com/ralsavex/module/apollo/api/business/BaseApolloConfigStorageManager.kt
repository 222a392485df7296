/*
 * Base for storages that persist one value type as JSON strings in KvStore, using Gson and the
 * type argument read from the subclass declaration.
 */
package com.ralsavex.module.apollo.api.business

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import lib.core.module.common.kv.KvStore
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseApolloConfigStorageManager<T : Any?> {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * 数据结构的 type
     */
    val mTypeOfT: Type by lazy {
        val genericSuperclass = javaClass.genericSuperclass
        // Requires a direct subclass with a concrete argument, e.g. class S :
        // BaseApolloConfigStorageManager<Foo>() gives Foo; otherwise the cast fails on first use.
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return@lazy type
    }

    val mGson: Gson by lazy {
        return@lazy Gson()
    }

    /**
     * 取出数据
     */
    @Suppress("UNCHECKED_CAST")
    fun getConfig(key: String?): T? {
        val proxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 19448, arrayOf(
                String::class.java
            ), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as T?
        }
        return try {
            // A missing key yields a null string, which Gson turns into null; malformed JSON is
            // caught and also returns null.
            mGson.fromJson<T>(KvStore.instance.getString(key, null), mTypeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置数据
     */
    fun setConfig(key: String, data: T?) {
        if (PatchProxy.proxy(arrayOf(key, data), this, changeQuickRedirect, false, 19449, arrayOf(
                String::class.java,
                Any::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        try {
            // A null data is stored as the JSON text null.
            KvStore.instance.putString(key, mGson.toJson(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
