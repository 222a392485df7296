/*
 * Runs when the observed search-result signal fires: it shows loading, calls requestPage(true),
 * then reports the current filter choice as a tracking event. The tracking step sits behind two
 * PatchProxy gates on the fragment's redirect field, so a patch can take over the report while the
 * reload still happens.
 */
package com.ralsavex.zennolio.business.peers.search

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import shared.core.tracking.event.ActionTracker

class PeersGoodsSearchResultFragmentObserverActionClosure(private val fragment: PeersGoodsSearchResultFragment) : Function1<Unit, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(unit: Unit) {

        if (PatchProxy.proxy(
                arrayOf<Any>(unit),
                this,
                changeQuickRedirect,
                false,
                4864,
                arrayOf<Class<*>>(Unit::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Loading and the page request run before any tracking check, so an early return below
        // never cancels the reload.
        fragment.showLoading(true)
        fragment.requestPage(true)
        if (!PatchProxy.proxy(
                arrayOf<Any>(fragment),
                null,
                PeersGoodsSearchResultFragment.changeQuickRedirect,
                true,
                4834,
                arrayOf<Class<*>>(PeersGoodsSearchResultFragment::class.java),
                Void.TYPE
            ).isSupported
        ) {

            if (!PatchProxy.proxy(
                    arrayOf<Any>(),
                    fragment,
                    PeersGoodsSearchResultFragment.changeQuickRedirect,
                    false,
                    4807,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported
            ) {
                val trackInnerParam = fragment.buildTrackParams()
                // Reads the selected value for whichever filter key was queried last; null means
                // that key has no entry, and the event is then sent without a thisscreen field.
                val currentCategoryId =
                    fragment.requireBinding().searchFilter.filterView.queryMap[fragment.requireBinding().searchFilter.filterView.lastQueryKey]
                if (currentCategoryId != null) {
                    val filterInfo = LinkedHashMap<String, Any>()
                    val key: String = fragment.requireBinding().searchFilter.filterView.lastQueryKey
                    fragment.putFilterValue(key, currentCategoryId, filterInfo)
                    // Nothing selected in the current filter: skip the report
                    if (filterInfo.isEmpty()) {
                        return
                    }
                    // The map is serialized with Gson, so the insertion order kept by the
                    // LinkedHashMap carries into the JSON string.
                    trackInnerParam.put("thisscreen", Gson().toJson(filterInfo))
                }
                ActionTracker.trackEvent(
                    "H9642",
                    "200",
                    0,
                    trackInnerParam.toMutableMap()
                )
            }
        }
    }

}
