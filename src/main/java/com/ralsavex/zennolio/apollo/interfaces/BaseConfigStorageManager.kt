/*
 * Saves and loads one value of the subclass's type argument as JSON in
 * ServiceRegistry.falseModeSwitch string storage, under a key the subclass supplies. Any exception
 * is printed and swallowed, so a failed read returns null.
 */
package com.ralsavex.zennolio.apollo.interfaces

import com.google.gson.Gson
import i.d0.e.l.callback.ValueHolder
import app.base.util.ServiceRegistry
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseConfigStorageManager<T> : ValueHolder<T> {
    private val mGson by lazy { Gson() }
    // 取子类声明的泛型实参，用于反序列化
    private val mTypeOfT: Type by lazy {
        // The type is read by reflection, so a subclass must directly extend this class with a
        // concrete type argument, or the cast fails on first use.
        val type = javaClass.genericSuperclass
        val t = (type as ParameterizedType).actualTypeArguments[0]
        t
    }
    /**
     * createKey runs once, on the first read or write.
     */
    private val mKey by lazy { createKey() }

    override fun setValue(value: T) {
        try {
            ServiceRegistry.falseModeSwitch.setString(mKey, mGson.toJson(value))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getValue(): T? {
        try {
            val json = ServiceRegistry.falseModeSwitch.getString(mKey, null)
            // With nothing stored, json is null and Gson returns null.
            return mGson.fromJson<T>(json, mTypeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    abstract fun createKey(): String
}
