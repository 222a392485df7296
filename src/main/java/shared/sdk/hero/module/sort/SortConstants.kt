package shared.sdk.hero.module.sort

import app.dialog.promotion.FeedClickTypes
import app.dialog.promotion.SeriesClickTypes
import app.dialog.promotion.ZpmSort

/**
 * The sort entries the goods list reports its clicks with: the three series filter clicks (the
 * sortId the filter panel posts is matched against their ids) and the empty list's button.
 */
object SortConstants {

    @JvmField
    val seriesSortFirst: ZpmSort = SeriesClickTypes.slideSeriesClick

    @JvmField
    val seriesSortSecond: ZpmSort = SeriesClickTypes.bottomSeriesClick

    @JvmField
    val seriesSortThird: ZpmSort = SeriesClickTypes.foldOpenClick

    @JvmField
    val emptyActionSort: ZpmSort = FeedClickTypes.noDataButtonClick
}
