/*
 * Acts on a nullable qualification check. When qualified, it navigates to a fixed settings URL
 * that carries targetId set to belongUid. Otherwise it shows the returned tips as a toast.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.HasCertifyReliableQualifyVo
import shared.lib.app.url.UrlHelper
import shared.lib.route.core.RouteBus
import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

class MineFragmentInitDataClosure4(private val mineFragment: MineFragment) :
    Function1<HasCertifyReliableQualifyVo?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(hasCertifyReliableQualifyVo: HasCertifyReliableQualifyVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(hasCertifyReliableQualifyVo), this,
                changeQuickRedirect, false, 931,
                arrayOf(HasCertifyReliableQualifyVo::class.java), Void.TYPE
            ).isSupported
        ) return
        // A null result does nothing: no navigation and no toast.
        if (hasCertifyReliableQualifyVo != null) {
            // The fixed URL and a one-entry map holding targetId are passed to UrlHelper.jump, the
            // result is parsed by RouteBus, and navigate is called with null. In the unqualified
            // branch, null tips skip the toast.
            if (hasCertifyReliableQualifyVo.hasQualified) RouteBus.parse(
                UrlHelper.jump("https://m.app.example/u/hunter_m_hero/setting/diss-reason",
                    mutableMapOf("targetId" to mineFragment.belongUid))
            ).navigate(null)
            else hasCertifyReliableQualifyVo.tips?.let { ToastBuilder.makeText(it, ToastStyle.TIP).show() }
        }
    }
}
