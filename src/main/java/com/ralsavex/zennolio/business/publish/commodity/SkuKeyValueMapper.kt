/*
 * Maps a key string to one field of the value captured at construction, for building text from a
 * PanGuSearchBackVo.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

internal class SkuKeyValueMapper(private val value: Any?) : (String) -> CharSequence {
    override fun invoke(skuKey: String): CharSequence {
        val patchRes = PatchProxy.proxy(
            arrayOf<Any>(
                skuKey
            ), this, changeQuickRedirect, false, 9422,
            arrayOf<Class<*>>(String::class.java), CharSequence::class.java
        )
        // Only "brand", "cate" and "model" cast value to PanGuSearchBackVo, and those keys fail if
        // value is null or of another type. Any other key returns an empty string without touching
        // value.
        return if (patchRes.isSupported) patchRes.result as CharSequence else when (skuKey) {
            "brand" -> (value as PanGuSearchBackVo).brandName.toString()
            "cate" -> (value as PanGuSearchBackVo).cateName.toString()
            "model" -> (value as PanGuSearchBackVo).modelName.toString()
            else -> ""
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
