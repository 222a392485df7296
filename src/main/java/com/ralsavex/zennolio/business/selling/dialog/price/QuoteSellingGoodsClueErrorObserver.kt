package com.ralsavex.zennolio.business.selling.dialog.price

import androidx.lifecycle.Observer
import com.ralsavex.zennolio.util.CommonUtils

/**
 * Shows the message of a failed quote submit (the server's message, or the network error text
 * QuoteSellingGoodsClueCallback publishes); the dialog stays open so the price can be sent again.
 */
class QuoteSellingGoodsClueErrorObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        CommonUtils.showToastMessage(value)
    }
}
