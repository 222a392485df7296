/*
 * A third shared zero-argument callback with an empty invoke, usable wherever a Function0
 * returning Unit is expected.
 */
package com.ralsavex.zennolio.business.publish.search

import com.meituan.robust.ChangeQuickRedirect

import kotlin.jvm.functions.Function0

internal object PublishSearchEmptyAction3 : Function0<Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {}
}
