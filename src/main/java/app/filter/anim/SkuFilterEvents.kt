/*
 * Holds process-wide LiveData channels that the SKU filter panels and the lists they feed use to
 * share a hero clue preference, category, page type, keyword, page parameters, a reset flag and a
 * selection. Each channel is one object reachable under two or three field names, so a value set
 * through any name reaches observers registered through the others. Most channels are
 * SingleLiveEvent instances; page parameters use a plain MutableLiveData, which keeps its last
 * value for observers that attach later. Values arrive through the post methods or by assigning a
 * field's value directly, as keyword, heroClue and pageParams have no post method here.
 */
package app.filter.anim

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

object SkuFilterEvents {
    /**
     * Checked by PatchProxy at the start of most post methods; when a redirect handles a call, the
     * method returns without setting any event.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    public val heroClueEvent = SingleLiveEvent<HeroCluePreferenceVo>()
    @JvmField
    public val heroClue: SingleLiveEvent<HeroCluePreferenceVo> = heroClueEvent
    @JvmField
    public val categoryEvent = SingleLiveEvent<String?>()
    @JvmField
    public val category: SingleLiveEvent<String?> = categoryEvent
    @JvmField
    public val pageTypeEvent = SingleLiveEvent<IPageType?>()
    @JvmField
    public val pageType: SingleLiveEvent<IPageType?> = pageTypeEvent
    @JvmField
    public val keywordEvent = SingleLiveEvent<String?>()
    @JvmField
    public val keyword: SingleLiveEvent<String?> = keywordEvent
    @JvmField
    public val pageParamsLiveData = MutableLiveData<Map<IPageType?, Map<String?, String?>>?>()
    @JvmField
    public val pageParams: MutableLiveData<Map<IPageType?, Map<String?, String?>>?> = pageParamsLiveData
    @JvmField
    public val resetFlagEvent = SingleLiveEvent<Boolean?>()
    @JvmField
    public val resetFlag: SingleLiveEvent<Boolean?> = resetFlagEvent
    @JvmField
    public val selectionEvent = SingleLiveEvent<String?>()
    @JvmField
    public val selection: SingleLiveEvent<String?> = selectionEvent
    // The leads list reads each event under a *Copy name; they are the same events.
    @JvmField
    public val heroClueEventCopy: SingleLiveEvent<HeroCluePreferenceVo> = heroClueEvent
    @JvmField
    public val pageTypeEventCopy: SingleLiveEvent<IPageType?> = pageTypeEvent
    @JvmField
    public val keywordEventCopy: SingleLiveEvent<String?> = keywordEvent
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val pageParamsLiveDataCopy: MutableLiveData<Map<IPageType, Map<String, String>>> =
        pageParamsLiveData as MutableLiveData<Map<IPageType, Map<String, String>>>
    @JvmField
    public val resetFlagEventCopy: SingleLiveEvent<Boolean?> = resetFlagEvent
    @JvmField
    public val selectionEventCopy: SingleLiveEvent<String?> = selectionEvent
    // The preference panel reads the category event under its *Copy name too.
    @JvmField
    public val categoryEventCopy: SingleLiveEvent<String?> = categoryEvent

    /**
     * Null is passed through as a value like any other.
     */
    public fun postSelection(value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 13249, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
        selectionEvent.value = value
    }

    public fun postReset() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13248, emptyArray<Class<*>>(), Void.TYPE).isSupported) return
        // Always sets true and never false, so every reset carries the same value.
        resetFlagEvent.value = true
    }

    public fun postCategory(value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 13245, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
        categoryEvent.value = value
    }

    /**
     * The page type the open filter panel belongs to; a panel posts it each time it shows.
     */
    public fun postPageType(value: IPageType?) {
        // Unlike the other post methods, no PatchProxy check runs first, so a redirect cannot
        // intercept this call.
        pageTypeEvent.value = value
    }
}
