/*
 * Receives banner info and republishes it through HeroClueLiveDataHub so observers of that hub get
 * it.
 */
package com.ralsavex.zennolio.business.clue.fragment

import zennolio.clue.livedata.HeroClueLiveDataHub
import com.ralsavex.zennolio.business.clue.bean.HeroClueBannerInfo

object WantToBuyBannerInfoHandler : Function1<HeroClueBannerInfo?, Unit>{
    override fun invoke(info: HeroClueBannerInfo?) {
        // A null banner is dropped, so nothing is posted for it.
        info?.let {
            HeroClueLiveDataHub.postBannerInfo(it)
        }
    }
}
