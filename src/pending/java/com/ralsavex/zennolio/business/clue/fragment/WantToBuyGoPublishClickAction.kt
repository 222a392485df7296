/*
 * Handles a go-publish tap on the want-to-buy fragment by logging the click and then opening the
 * brand dialog from the publish view.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.dialog.promotion.ReportEvents

class WantToBuyGoPublishClickAction(private val fragment: HeroWantToBuyFragment) : () -> Unit {
    override fun invoke() {
        // Logs the click before the permission check, so it is recorded even when the dialog stays
        // closed.
        fragment.zpmClick("120", ReportEvents.goPublish)
        if (fragment.checkPublishPermission()) {
            fragment.openBrandDialog(fragment.mBinding.goPublish)
        }
    }
}
