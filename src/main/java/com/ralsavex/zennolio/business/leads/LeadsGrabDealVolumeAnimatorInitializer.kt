/*
 * Builds a new NumberTextAnimator each time it is called, serving as a factory function.
 */
package com.ralsavex.zennolio.business.leads

import com.ralsavex.zennolio.common.view.NumberTextAnimator

object LeadsGrabDealVolumeAnimatorInitializer : () -> NumberTextAnimator {

    override fun invoke(): NumberTextAnimator {
        return NumberTextAnimator()
    }
}
