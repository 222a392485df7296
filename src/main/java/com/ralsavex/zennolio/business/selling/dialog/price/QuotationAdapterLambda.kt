/*
 * A one-argument callback that stores each PriceSheetVO it receives into fragment.cachedQuotation.
 * Each call overwrites the previous selection, so the field holds the last sheet passed in. The
 * lambda keeps a strong reference to the fragment for as long as it lives.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.PriceSheetVO
import kotlin.Function1
import kotlin.jvm.internal.Lambda

internal class QuotationAdapterLambda(
        private val fragment: PriceSellingDialogFragment
) : Lambda<Unit>(1),
        Function1<PriceSheetVO, Unit> {
    override fun invoke(selectedQuotations: PriceSheetVO) {
        if (PatchProxy.proxy(
                        arrayOf(
                                selectedQuotations
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11094,
                        arrayOf(
                                PriceSheetVO::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // There is no check against the current value, so a repeated selection simply rewrites the
        // same reference.
        fragment.cachedQuotation = selectedQuotations
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
