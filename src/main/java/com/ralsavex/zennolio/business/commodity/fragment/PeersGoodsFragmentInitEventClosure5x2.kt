/*
 * A singleton callback that takes no arguments and whose invoke does nothing.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import kotlin.Unit

/**
 * 空操作lambda
 */
object PeersGoodsFragmentInitEventClosure5x2 : () -> Unit {
    override fun invoke() {}
}
