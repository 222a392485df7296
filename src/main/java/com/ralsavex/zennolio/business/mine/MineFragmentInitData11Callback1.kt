/*
 * Handles a certification result for the Mine screen. A qualified result goes on to request wallet
 * clean-money data for belongUid, while an unqualified one ends the loading state and may show a
 * toast.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.CertificationAuthVo
import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

class MineFragmentInitData11Callback1(private val mineFragment: MineFragment) :
    Function1<CertificationAuthVo, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(certificationAuthVo: CertificationAuthVo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(certificationAuthVo), this,
                changeQuickRedirect, false, 923,
                arrayOf(CertificationAuthVo::class.java), Void.TYPE
            ).isSupported
        ) return
        // If viewModel is null, the qualified branch does nothing and leaves the loading state as
        // it is.
        if (certificationAuthVo.hasQualified) mineFragment.viewModel?.getWalletCleanMoney(mineFragment.belongUid)
        else {
            mineFragment.showLoading(false)
            // Tips that are null or empty show no toast, though loading has already ended.
            if (!certificationAuthVo.tips.isNullOrEmpty()) ToastBuilder.makeText(certificationAuthVo.tips!!,
                ToastStyle.TIP
            ).show()
        }
    }
}
