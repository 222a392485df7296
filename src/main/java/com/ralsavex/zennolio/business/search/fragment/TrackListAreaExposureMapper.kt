package com.ralsavex.zennolio.business.search.fragment

import com.ralsavex.zennolio.business.search.vo.CompositeCardType
import com.ralsavex.zennolio.business.search.vo.CompositeItemType

/**
 * Maps a composite item type to the card type's value string used for list-area exposure tracking.
 */
internal object TrackListAreaExposureMapper : (CompositeItemType) -> CharSequence {

    // Item types without a matching card type map to an empty string
    override fun invoke(type: CompositeItemType): CharSequence = CompositeCardType.fromItemType(type)?.value ?: ""

}
