/*
 * Handles a brand tap on the want-to-buy fragment by logging the click and then opening the brand
 * dialog.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.dialog.promotion.ReportEvents

class WantToBuyBrandClickAction(private val fragment: HeroWantToBuyFragment) : () -> Unit {
    override fun invoke() {
        // Logs the click before the permission check, so it is recorded even when the dialog stays
        // closed.
        fragment.zpmClick("110", ReportEvents.categoryFilter)
        if (fragment.checkPublishPermission()) {
            fragment.openBrandDialog(fragment.mBinding.brand)
        }
    }
}
