/*
 * A no-argument callback that does nothing; as an object, one shared instance serves every caller.
 */
package com.ralsavex.zennolio.business.mine

/**
 * 空操作
 *
 */
internal object MineFragmentInitDataClosure8x2 : () -> Unit {
    override fun invoke() {
        // 不处理
    }
}
