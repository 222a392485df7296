package app.lib.hero.common.lego

import app.dialog.promotion.FeedClickTypes
import app.dialog.promotion.ZpmSort

/**
 * The sort entries (sortId and sortName) the peers feed reports its clicks with, named by the
 * action: the feed's click types of FeedClickTypes.
 */
object LegoActionTypes {
    @JvmField val FOLLOW: ZpmSort = FeedClickTypes.followButton
    @JvmField val AVATAR: ZpmSort = FeedClickTypes.avatarArea
    @JvmField val IMAGE_PREVIEW: ZpmSort = FeedClickTypes.imageArea
    @JvmField val MEDIA_PREVIEW: ZpmSort = FeedClickTypes.videoArea
    @JvmField val CONTENT_CARD: ZpmSort = FeedClickTypes.contentDetail
    @JvmField val SEND_IM: ZpmSort = FeedClickTypes.imMessage
    @JvmField val CALL_PHONE: ZpmSort = FeedClickTypes.callPhone
    @JvmField val LIKE: ZpmSort = FeedClickTypes.like
    @JvmField val COMMENT: ZpmSort = FeedClickTypes.comment
    /** A price link carrying a quotation (recycleTableId). */
    @JvmField val QUOTATION: ZpmSort = FeedClickTypes.quoteDetail
    /** A price link without a quotation: the quotation home. */
    @JvmField val OFFER_PRICE: ZpmSort = FeedClickTypes.quoteHome
    @JvmField val TAG: ZpmSort = FeedClickTypes.userTagClick
    @JvmField val EXPOSURE_CARD: ZpmSort = FeedClickTypes.browse
    @JvmField val EMPTY_ACTION: ZpmSort = FeedClickTypes.noDataButtonClick
    @JvmField val AD_AVATAR: ZpmSort = FeedClickTypes.avatarAndName
    @JvmField val AD_FOLLOW: ZpmSort = FeedClickTypes.follow
}
