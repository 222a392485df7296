/*
 * Shows a success toast, then reloads data for the fragment's belongUid through its view model; a
 * null viewModel skips the reload.
 */
package com.ralsavex.zennolio.business.mine

import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

/**
 * 认证成功
 *
 */
internal class MineFragmentInitDataClosure8x1(private val fragment: MineFragment) : (Any) -> Unit {

    override fun invoke(o: Any) {
        ToastBuilder.make("认证完成", ToastStyle.SUCCESS).show()
        fragment.viewModel?.loadData(fragment, fragment.belongUid)
    }
}
