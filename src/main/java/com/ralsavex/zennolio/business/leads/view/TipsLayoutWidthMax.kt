/*
 * Reads the tips width dimension from resources, in whole pixels, each time it is invoked.
 */
package com.ralsavex.zennolio.business.leads.view

import android.content.Context
import com.ralsavex.zennolio.R

class TipsLayoutWidthMax(
    private val context: Context
) : () -> Int {
    override fun invoke(): Int = createWidth()

    private fun createWidth(): Int = context.resources.getDimensionPixelSize(R.dimen.leads_refresh_tips_width)
}
