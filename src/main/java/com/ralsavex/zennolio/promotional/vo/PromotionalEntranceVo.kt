/*
 * Carries one optional promotional image for each app entrance. A null property means no image was
 * supplied for that entrance, so callers must check each one before using it.
 */
package com.ralsavex.zennolio.promotional.vo

import androidx.annotation.Keep

@Keep
data class PromotionalEntranceVo(
        val findPerson: PromotionalImageVo?,
        val attention: PromotionalImageVo?,
        val myBusiness: PromotionalImageVo?,
        val myMessage: PromotionalImageVo?,
        val im: PromotionalImageVo?,
        val imGroup: PromotionalImageVo?,
        val findPeer: PromotionalImageVo?,
        val chatGroup: PromotionalImageVo?,
        val peers: PromotionalImageVo?,
        val peersAttend: PromotionalImageVo?,
        val commodity: PromotionalImageVo?,
        val commodityAttend: PromotionalImageVo?,
        val leadsPool: PromotionalImageVo?,
        val leadsChatGroup: PromotionalImageVo?,
        val leadsPublish: PromotionalImageVo?
)
