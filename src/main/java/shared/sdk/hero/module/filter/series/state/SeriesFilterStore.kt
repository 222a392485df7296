package shared.sdk.hero.module.filter.series.state

import androidx.lifecycle.MutableLiveData
import com.ralsavex.zennolio.business.base.config.IPageType

/**
 * 系列筛选的切换事件
 *
 * The commodity filter panel posts one entry per switch, keyed by the page type it belongs to; the
 * value holds the track params ("sortId" is the series click type id, plus the series, category
 * and brand). Pages observe it and report the click only for their own page type.
 */
object SeriesFilterStore {

    val seriesFilterData: MutableLiveData<Map<IPageType, Map<String, String>>> = MutableLiveData()
}
