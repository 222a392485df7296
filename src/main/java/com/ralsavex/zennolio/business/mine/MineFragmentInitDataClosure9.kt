/*
 * Calls refreshMineData(true) only when the flag is exactly true; null and false both do nothing.
 */
package com.ralsavex.zennolio.business.mine

/**
 * 刷新数据
 *
 */
internal class MineFragmentInitDataClosure9(private val fragment: MineFragment) : (Boolean?) -> Unit {

    override fun invoke(needLoading: Boolean?) {
        if (needLoading != null && needLoading) {
            fragment.refreshMineData(true)
        }
    }
}
