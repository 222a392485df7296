/*
 * Gives PinyinMapDict one entry, mapping 调试 to the syllables TIAO and SHI.
 */
package com.ralsavex.zzkit.core.ui

import i.n.a.a.PinyinMapDict

/**
 * 为“调试”提供拼音映射
 */
class WelsaTixGroups : PinyinMapDict() {

    override fun mapping(): MutableMap<String, Array<String>> {
        return mutableMapOf(
            Pair("调试", arrayOf("TIAO", "SHI"))
        )
    }

}
