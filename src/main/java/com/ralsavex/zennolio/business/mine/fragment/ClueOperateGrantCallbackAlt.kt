/*
 * Carries out a clue's operation button once permission is granted. It requires a LeadsVo with a
 * non-blank clueId. It then refreshes state for "republish" or calls setNotifyId for any other
 * type. Last, it opens one target: the selling-goods dialog for "confirm_quote", the button's jump
 * URL for "packageDetail", or else the url passed in.
 */
package com.ralsavex.zennolio.business.mine.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.leads.vo.HeroOperateVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.selling.dialog.sellingoods.SellingGoodsDialogFragment
import app.callback.DataItem

class ClueOperateGrantCallbackAlt(
    private val item: DataItem,
    private val operate: HeroOperateVo,
    private val fragment: MineClueFragment,
    private val url: String?
) : DefaultPermissionResultListener() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf(grantedData), this, changeQuickRedirect, false, 7609,
                arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) return
        super.onGranted(grantedData)
        // The unchecked cast means item must be a LeadsVo, or this throws before anything else
        // happens.
        val clueId = (item as LeadsVo).clueId
        if (clueId.isNullOrBlank()) return

        // The "republish" branch marks the filter adapter as default and sets the MineFragment
        // refresh flag. All other types, even those handled later, call setNotifyId with the clue
        // id.
        if (!operate.btnType.isNullOrBlank() && operate.btnType == "republish") {
            fragment.mFilterAdapter.setDefault(true)
            MineFragment.setRefreshFlag(true)
        } else {
            fragment.setNotifyId((item as LeadsVo).clueId)
        }

        if (!operate.btnType.isNullOrBlank() && operate.btnType == "confirm_quote") {
            // If the fragment is not visible to the user, the quote dialog is skipped and the
            // method returns without trying any URL.
            if (!fragment.isVisibleToUser) return
            SellingGoodsDialogFragment.newInstance((item as LeadsVo).clueId, "")
                .show(
                    fragment.parentFragmentManager,
                    "SellingGoodsDialogFragment"
                )
            return
        }

        // The button's own URL is used only when the type is "packageDetail" and the URL is
        // non-blank. Otherwise control reaches the constructor url.
        if (!operate.btnType.isNullOrBlank() && !operate.btnJumpUrl.isNullOrBlank()
            && operate.btnType == "packageDetail"
        ) {
            RouteDispatcher.buildBusFromString(operate.btnJumpUrl)
                .jumpFromFragment(fragment)
            return
        }

        // Example: btnType null and url "x" gives setNotifyId and then a jump to "x". A blank url
        // ends with no navigation.
        if (url.isNullOrBlank()) return
        RouteDispatcher.buildBusFromString(url)
            .jumpFromFragment(fragment)
    }
}
