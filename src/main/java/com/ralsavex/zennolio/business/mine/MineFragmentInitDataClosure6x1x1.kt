/*
 * Turns an auth string into a list of integers and asks the view model for the auth types of
 * belongUid, passing the fragment along.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MineFragmentInitDataClosure6x1x1(private val mineFragment: MineFragment) : Function1<String, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(authInfo: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(authInfo), this, changeQuickRedirect, false, 939,
                arrayOf(String::class.java), Void.TYPE).isSupported
        ) return
        // authInfo is a ", "-separated list of integer ids
        val authList = authInfo.split(", ")
            .map {
                // For "3, 7" this gives [3, 7]. A piece that is not an integer, such as "3,7"
                // without the space, or an empty string, makes toInt throw NumberFormatException.
                it.toInt()
            }.toList()
        // If viewModel is null, the parsed list is dropped and no request is made.
        mineFragment.viewModel?.getAuthType(mineFragment, mineFragment.belongUid, authList)
    }
}
