package com.ralsavex.zennolio.business.selling

import com.ralsavex.zennolio.business.selling.adpter.SellingImagePagerAdapter

/**
 * Provides an instance of SellingImagePagerAdapter.
 */
val SellingImageAdapterProvider = provider@{
    // Each invocation returns a new adapter.
    SellingImagePagerAdapter()
}
