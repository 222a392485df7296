/*
 * Holds shared LiveData for the hero clue screens, so producers and observers exchange banner,
 * filter, quick-access, keyword, loading, progress and resource updates without referencing each
 * other. Each public alias is the same object as its Event field, except bannerInfo, which wraps
 * bannerInfoEvent. The helpers assign value directly rather than posting, so LiveData requires
 * them to be called on the main thread.
 */
package zennolio.clue.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralsavex.zennolio.business.clue.bean.HeroClueBannerInfo
import com.ralsavex.zennolio.business.clue.bean.HeroClueFilterSearchInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroQuickAccessLoadVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.base.ComponentResource

/**
 * 英雄线索 - LiveData仓库
 *
 * @file HeroClueLiveDataHub
 */
object HeroClueLiveDataHub {

    // 快捷查询Banner
    val bannerInfoEvent = SingleLiveEvent<HeroClueBannerInfo>()
    /**
     * Forwards a banner only when it differs by equals from the previous one, so setting the same
     * banner twice reaches observers once.
     */
    val bannerInfo = Transformations.distinctUntilChanged(bannerInfoEvent)

    // 快捷查询Filter
    val filterSearchEvent = SingleLiveEvent<HeroClueFilterSearchInfoVo>()
    val filterSearch = filterSearchEvent

    // 快捷查询参数传递
    val quickAccessEvent = SingleLiveEvent<HeroClueQuickAccessInfoVo>()
    val quickAccess = quickAccessEvent

    // 快捷查询 刷新数据
    val quickAccessRefreshEvent = SingleLiveEvent<HeroClueQuickAccessInfoVo>()
    val quickAccessRefresh = quickAccessRefreshEvent

    // 关键字
    val keywordEvent = MutableLiveData<String>()
    val keyword = keywordEvent

    // 搜索文案
    val searchTextEvent = MutableLiveData<String>()
    val searchText = searchTextEvent

    // 快速查询组件的参数
    val quickAccessDetailEvent = MutableLiveData<HeroClueQuickAccessInfoVo>()
    val quickAccessDetail = quickAccessDetailEvent

    // 加载状态
    val loadingEvent = SingleLiveEvent<Boolean>()
    val loading = loadingEvent

    // 进度
    val progressEvent = SingleLiveEvent<Float>()
    val progress = progressEvent

    // 资源位
    val componentResourceEvent = SingleLiveEvent<Pair<Boolean, ComponentResource<List<HeroClueQuickAccessInfoVo>>>>()
    val componentResource = componentResourceEvent

    // 触发快捷查询的加载 type queryType
    val quickAccessLoadEvent = MutableLiveData<HeroQuickAccessLoadVo>()
    val quickAccessLoad = quickAccessLoadEvent

    /**
     * A null vo is set as is, so observers must handle null.
     */
    fun postQuickAccess(vo: HeroClueQuickAccessInfoVo?) {
        quickAccessEvent.value = vo
    }

    fun postQuickAccessRefresh(vo: HeroClueQuickAccessInfoVo?) {
        quickAccessRefreshEvent.value = vo
    }

    fun postBannerInfo(vo: HeroClueBannerInfo?) {
        bannerInfoEvent.value = vo
    }

    fun postLoadingFlag() {
        loadingEvent.value = true
    }

    /**
     * A null or blank queryType emits nothing; otherwise, for example, loadQuickAccess("city",
     * true) sets HeroQuickAccessLoadVo("city", true).
     */
    fun loadQuickAccess(queryType: String?, isLoading: Boolean) {
        queryType?.takeIf {
            it.isNotBlank()
        }?.apply {
            quickAccessLoadEvent.value = HeroQuickAccessLoadVo(this, isLoading)
        }
    }

}
