/*
 * Turns a GloryItemVo into its label text, as a function object that can be passed wherever a
 * (GloryItemVo) -> CharSequence is expected.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.glory.GloryItemVo

object GloryLabelFormatter : (GloryItemVo) -> CharSequence {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(vo: GloryItemVo): CharSequence {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(vo),
            this,
            changeQuickRedirect,
            false,
            11736,
            arrayOf(GloryItemVo::class.java),
            CharSequence::class.java
        )
        // A supported patch result replaces the label. Otherwise the name goes through a string
        // template, so a null name would become the text "null".
        if (result.isSupported) {
            return result.result as CharSequence
        }
        return "${vo.name}"
    }
}
