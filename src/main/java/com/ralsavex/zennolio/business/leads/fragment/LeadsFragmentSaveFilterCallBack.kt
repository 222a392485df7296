/*
 * Suspends while handleSavePreference saves the named filter, and dismisses the dialog only when
 * it returns true.
 */
package com.ralsavex.zennolio.business.leads.fragment

import com.ralsavex.zennolio.business.leads.dialog.HeroSaveFilterPreferenceDialog

internal suspend fun LeadsFragment.saveFilterCallBack(name: String, dialog: HeroSaveFilterPreferenceDialog) {
    if (handleSavePreference(name)) {
        dialog.dismissAllowingStateLoss()
    }
}
