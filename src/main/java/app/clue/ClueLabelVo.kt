/*
 * Label data for a clue: a name and a type string, both nullable; the type defaults to
 * ClueLabelType.DEFAULT's value.
 */
package app.clue

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.common.adapter.ClueLabelType

data class ClueLabelVo(val labelName: String? = null, val type: String? = ClueLabelType.DEFAULT.value) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
