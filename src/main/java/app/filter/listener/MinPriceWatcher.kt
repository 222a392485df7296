/*
 * Drops a redundant leading zero from the panel's minPrice field once each edit is done. It reads
 * the text from panel.binding, and beforeTextChanged and onTextChanged alter nothing.
 */
package app.filter.listener

import android.text.Editable
import android.text.TextWatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemCommodityPricePanel

/**
 * 同 [MaxPriceWatcher]
 * minPrice 输入框监听器
 */
class MinPriceWatcher(
    private val panel: FilterItemCommodityPricePanel
) : TextWatcher {
    /**
     * Static redirect used by both proxy checks; when it is null, the ordinary code path runs.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    s, start, before, count
                ), this, changeQuickRedirect, false, 12821,
                arrayOf(
                    CharSequence::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) return
    }


    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf(
                s
            ), this, changeQuickRedirect, false, 12822,
                arrayOf(
                    Editable::class.java
                ), Void.TYPE
            ).isSupported
        ) return
        // 去掉开头多余的 0（"0." 除外）
        val price = panel.binding?.minPrice?.text.toString()
        // One zero goes per pass: "08" becomes "8", while "0.8" and "0" stay. Because setText
        // re-enters this watcher, "000" shrinks to "00" and then to "0". With no binding, the text
        // is "null" and is untouched.
        if (price.startsWith("0") && price.length >= 2 && "." != price.get(1).toString()) {
            val newStr = price.substring(1, price.length)
            panel.binding?.minPrice?.setText(newStr)
            try {
                // Places the cursor after the last character; a failure here is printed and not
                // rethrown.
                panel.binding?.minPrice?.setSelection(newStr.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
