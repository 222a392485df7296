/*
 * Tracks page views and stay time for Activities and Fragments marked with ZPMPage, using a queue
 * of PageBox records kept for each Activity. pushPage adds records to the queue. bringPageToFront
 * rotates the shown page to the head, ends stay-time timing for queued Fragments, fills the
 * source-page fields of a RefParams, sends a zpmshow event and restarts the page's timer. Stay
 * time lives in a caller-supplied map from page object to start time, where 0 means no timing is
 * running. Helpers also walk up view parents for tagged click and section data, pass chain and
 * source-page data between Activities through Intent extras, and build chain strings from
 * PageSectionInfo lists.
 */
package app.zpm.track

import android.app.Activity
import android.net.Uri
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.ralsavex.zpm.ClickCommonParams
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.R
import com.ralsavex.zpm.manager.PageInfoManager
import kotlin.math.roundToInt

/**
 * PV埋点上报
 */
object PageTracker2 {

    /**
     * First saves the current source fields into a new RefParams stored as previous. It then
     * overwrites them with the record from getFirstQueued and that record's query and subpage id
     * from pageParamsMap; when there is no such record they become null. Nothing changes when the
     * Activity has no page info.
     */
    fun fillRefParams(
        activity: Activity?,
        refParam: RefParams,
        pageParamsMap: MutableMap<Any?, PageCommonParams>
    ) {
        val currentPageInfo = ZPMManager.getPageInfo(activity)
        if (currentPageInfo != null) {
            val previous = currentPageInfo.getFirstQueued()
            val refParams = RefParams()
            refParams.refPageId = refParam.refPageId
            refParams.refPageQuery = refParam.refPageQuery
            refParams.refSubpageID = refParam.refSubpageID
            refParam.previous = refParams
            if (previous != null) {
                val refPageId: String = previous.pageId
                val refPageParams: PageCommonParams? = pageParamsMap[previous.pageObject]
                val refPageQuery: String? = refPageParams?.pageQuery
                val refPageParams2: PageCommonParams? = pageParamsMap[previous.pageObject]
                val refSubPageId: String? = refPageParams2?.subpageID
                refParam.refPageId = refPageId
                refParam.refPageQuery = refPageQuery
                refParam.refSubpageID = refSubPageId
            } else {
                refParam.refPageId = null
                refParam.refPageQuery = null
                refParam.refSubpageID = null
            }
        }
    }

    /**
     * 证明第0个是需要处理的PageBox
     */
    fun bringPageToFront(activity: Activity?, pageObject: Any?, durationMap: MutableMap<Any, Long>, refParams: RefParams, pageParamsMap: MutableMap<Any?, PageCommonParams>) {
        // 注意pageObject为null的情况
        val zpmPage = getPageAnnotation(pageObject)
        // Source fields are filled only once stateHolder.restored is set. This method sets it
        // after each show, so a show made while it is still false leaves refParams as given.
        if (activity != null && zpmPage != null) {
            if (ZPMManager.stateHolder.restored) {
                fillRefParams(activity, refParams, pageParamsMap)
            }
            ZpmReporter.report("bringPageToFront -> pageId:${zpmPage.id} pageLevel:${zpmPage.level} page:${pageObject!!.javaClass.name}")
            val pageQueue = ZPMManager.getPageInfo(activity)
            if (pageQueue != null && pageQueue.queue != null) {
                // 使得等于pageObject的页面处在堆栈前面
                val deque = pageQueue.queue
                // Rotates the deque once per element, moving a non-matching head to the tail; once
                // a record with this id reaches the head, it stays there. Example: with [A, B, C]
                // and target C, the deque becomes [B, C, A] and then [C, A, B]. With no match, the
                // deque ends in its starting order.
                for (e in 0 until deque.size) {
                    val first = deque.peek()
                    if (first?.pageId != zpmPage.id) {
                        deque.addLast(deque.pop())
                    }
                }
                // Every queued Fragment, including the page brought forward if it is one, has its
                // running stay time reported and reset here. Timing for pageObject restarts at the
                // end of this method.
                val fragmentPageList: MutableList<PageBox?> = mutableListOf()
                for (pageBox in deque) {
                    if (pageBox!!.pageObject is Fragment) {
                        fragmentPageList.add(pageBox)
                    }
                }
                for (pageBox in fragmentPageList) {
                    reportDuration(activity, pageBox!!.pageObject, durationMap)
                }
            }
            reportPageShow(activity, pageObject, refParams)
            ZPMManager.stateHolder.restored = true
        }
        // Runs even when activity is null or no show was reported, as long as pageObject carries
        // ZPMPage.
        recordStartTime(pageObject, durationMap)
    }

    /**
     * Reads the chain that handleOpenActivity stores under the same key.
     */
    fun getPageIdFromIntent(intent: Intent?): String? {
        return intent?.extras?.getString("__zpm")
    }

    fun getPageAnnotation(pageObject: Any?): ZPMPage? {
        return pageObject?.javaClass?.getAnnotation(ZPMPage::class.java)
    }

    /**
     * 上报页面展示事件
     */
    fun reportPageShow(activity: Activity?, pageObject: Any?, refParams: RefParams) {
        val annotation = getPageAnnotation(pageObject)
        if ("O1046" == annotation?.id) {
            // 页面O1046不上报
            return
        }
        val currentPageId = annotation?.id
        val zpmShowMap = ZPMManager.getZpmShow()
        if (currentPageId == null || zpmShowMap.getRecords().containsKey(currentPageId)) {
            // 如果已经上报过zpmshow事件，则不再上报
            return
        }
        if (activity != null && annotation != null) {
            // preventTrack works as a one-shot flag and is cleared at once. The show is then
            // skipped, after the source fields are put back from the snapshot that fillRefParams
            // saved in previous, and that snapshot is emptied.
            val preventTrack = PageTracker.preventTrack
            if (preventTrack) {
                PageTracker.preventTrack = false
            }
            if (preventTrack) {
                // 恢复之前保存的来源参数
                val previous = refParams.previous
                refParams.refPageId = previous?.refPageId
                refParams.refPageQuery = previous?.refPageQuery
                refParams.refSubpageID = previous?.refSubpageID
                previous?.refPageId = null
                previous?.refPageQuery = null
                previous?.refSubpageID = null
                return
            }
            val currentPageId = annotation.id
            PageInfoManager.onPageVisible(currentPageId, false, activity)
            val pageCommonParams =
                ZPMManager.getPageParams(activity, pageObject)
            val currentPageInfo = ZPMManager.getPageInfo(activity)
            if (currentPageInfo != null) {
                val previousPage = currentPageInfo.getFirstQueued()
                // Extra params go in first, so the fixed keys set below replace any extra entries
                // with the same name.
                val eventParams = mutableMapOf<String, String?>()
                if (pageCommonParams != null) {
                    if (pageCommonParams.extraParams?.isNotEmpty() == true) {
                        eventParams.putAll(pageCommonParams.extraParams!!)
                    }
                    if (!pageCommonParams.pageQuery.isNullOrEmpty()) {
                        eventParams["pagequery"] = pageCommonParams.pageQuery
                        val bean = PageInfoManager.currentPageInfo
                        if (bean != null) {
                            bean.pagequery = pageCommonParams.pageQuery
                        }
                    }
                    if (!pageCommonParams.subpageID.isNullOrEmpty()) {
                        eventParams["subpageID"] = pageCommonParams.subpageID
                        val bean = PageInfoManager.currentPageInfo
                        if (bean != null) {
                            bean.subpageID = pageCommonParams.subpageID
                        }
                    }
                }
                // Source keys are added only when the queue has a previous record and
                // PageInfoManager holds previous page info. isback is "0" only if the current page
                // bean exists and is on its first open; otherwise it is "1".
                if (previousPage != null) {
                    val previousPageInfoBean = PageInfoManager.previousPageInfo
                    if (previousPageInfoBean != null) {
                        eventParams["refpagetype"] = previousPageInfoBean.pageId
                        if (!previousPageInfoBean.sectionId.isNullOrEmpty()) {
                            eventParams["refsectionId"] = previousPageInfoBean.sectionId
                        }
                        if (!previousPageInfoBean.sortId.isNullOrEmpty()) {
                            eventParams["refsortId"] = previousPageInfoBean.sortId
                        }
                        eventParams["refpagequery"] = previousPageInfoBean.pagequery
                        eventParams["refsubpageID"] = previousPageInfoBean.subpageID
                        val currentPageInfoBean = PageInfoManager.currentPageInfo
                        eventParams["isback"] = if (currentPageInfoBean != null && currentPageInfoBean.isFirstOpen) "0" else "1"
                    }
                }
                ZpmEventReporter.trackWithParams("zpmshow", annotation.id, eventParams)
            }
        }
    }

    fun recordVisibility(targetView: View?) {
        if (targetView != null) {
            // With the flag on, isShown also requires every ancestor to be visible and the view to
            // be attached; with it off, only the view's own visibility is checked. isVisible reads
            // the result back.
            val isShown = if (FeatureFlags.isEnabled()) {
                targetView.isShown
            } else {
                targetView.visibility == View.VISIBLE
            }
            targetView.setTag(R.id.view_last_visibility, isShown)
        }
    }

    /**
     * Looks for a ClickCommonParams tag on the view, then on each parent in turn. The walk ends
     * with null at the first parent that is not a View, such as the view root.
     */
    fun getClickCommonParams(targetView: View?): ClickCommonParams? {
        val clickCommonParams =
            targetView?.getTag(R.id.view_click_common_params)
        return if (clickCommonParams is ClickCommonParams) {
            clickCommonParams
        } else {
            val parent = targetView?.parent
            if (parent is View) {
                getClickCommonParams(parent)
            } else
                null
        }
    }

    /**
     * Uses the same parent walk as getClickCommonParams, here for a SectionBox tag.
     */
    fun getSectionBox(targetView: View?): SectionBox? {
        val sectionBox =
            targetView?.getTag(R.id.view_section_box)
        return if (sectionBox is SectionBox) {
            sectionBox
        } else {
            val parent = targetView?.parent
            if (parent is View) {
                getSectionBox(parent)
            } else
                null
        }
    }

    /**
     * Uses the same parent walk, here for a TruncatedLabel stored under the sort box tag.
     */
    fun getSortBox(targetView: View?): TruncatedLabel? {
        val sortBox =
            targetView?.getTag(R.id.view_sort_box)
        return if (sortBox is TruncatedLabel) {
            sortBox
        } else {
            val parent = targetView?.parent
            if (parent is View) {
                getSortBox(parent)
            } else
                null
        }
    }

    /**
     * 将页面信息存储至堆栈，但不一定真正可见
     */
    fun pushPage(activity: Activity?, pageObject: Any?) {
        val annotation = getPageAnnotation(pageObject)
        if (activity != null && annotation != null) {
            val currentPageInfo = ZPMManager.getPageInfo(activity)
            // Records are appended at the tail, and bringPageToFront later rotates the shown one
            // to the head.
            currentPageInfo?.queue?.add(PageBox.create(annotation, pageObject))
        }
    }

    fun recordStartTime(pageObject: Any?, durationMap: MutableMap<Any, Long>) {
        val zpmPage = getPageAnnotation(pageObject)
        if (zpmPage != null && pageObject != null) {
            // elapsedRealtime is monotonic since boot, so wall-clock changes do not affect the
            // stay time.
            durationMap[pageObject] = SystemClock.elapsedRealtime()
            ZpmReporter.report("recordStartTime -> pageid:${zpmPage.id} startTime:${durationMap[pageObject]}")
        }
    }

    fun reportDuration(activity: Activity?, pageObject: Any?, durationMap: MutableMap<Any, Long>) {
        val zpmPage = getPageAnnotation(pageObject)
        // A start time of 0, or no entry at all, means no timing is running, so a second call
        // without a new recordStartTime reports nothing.
        if (pageObject != null && zpmPage != null && durationMap.getOrDefault(pageObject, 0L) > 0) {
            val millis = SystemClock.elapsedRealtime() - durationMap.getOrDefault(pageObject, 0L)
            // Rounds to the nearest whole second: 2499 ms gives 2 and 2500 ms gives 3.
            val pageStayTime = (millis / 1000f).roundToInt().toString()
            val map = mutableMapOf<String, String?>()
            map["eventdurationms"] = millis.toString()
            map["eventduration"] = pageStayTime
            val pageCommonParams =
                ZPMManager.getPageParams(activity, pageObject)
            if (pageCommonParams != null) {
                if (!pageCommonParams.pageQuery.isNullOrEmpty()) {
                    map["pagequery"] = pageCommonParams.pageQuery
                }
                if (!pageCommonParams.subpageID.isNullOrEmpty()) {
                    map["subpageID"] = pageCommonParams.subpageID
                }
                // Extra params are added last, so they can replace eventduration, eventdurationms,
                // pagequery or subpageID.
                if (pageCommonParams.extraParams != null) {
                    map.putAll(pageCommonParams.extraParams!!)
                }
            }
            ZpmEventReporter.trackWithParams("LengthOfStay", zpmPage.id, map)
            ZpmReporter.report("reportDuration -> pageId:${zpmPage.id} map:$map")
            // Setting the value to 0 ends this timing; recordStartTime starts the next one.
            durationMap[pageObject] = 0L
        }
    }

    /**
     * 从 intent 中读取来源页面参数（refpagequery、refsubpageID），作为该页面的参数保存；
     * intent 中两者都没有时不保存。已有的页面参数只补上来源字段。
     */
    fun restoreRefParams(activity: Activity?, pageParamsMap: MutableMap<Any?, PageCommonParams>) {
        val extras = activity?.intent?.extras ?: return
        val refPageQuery = extras.getString("refpagequery")
        val refSubpageID = extras.getString("refsubpageID")
        if (refPageQuery.isNullOrEmpty() && refSubpageID.isNullOrEmpty()) {
            return
        }
        // Creates and stores an empty entry when the activity has none, so the source fields are
        // kept either way. Only these two fields are overwritten, and one of them may be null.
        val params = pageParamsMap[activity] ?: PageCommonParams().also { pageParamsMap[activity] = it }
        params.refPageQuery = refPageQuery
        params.refSubpageID = refSubpageID
        ZpmReporter.report("restoreRefParams -> page:${activity.javaClass.name} refpagequery:$refPageQuery refsubpageID:$refSubpageID")
    }

    /**
     * Fragment 脱离时，把它的页面记录从所在 Activity 的页面堆栈中移除（按对象本身比较）。
     */
    fun tryToDetachPage(activity: Activity?, pageObject: Any?) {
        if (activity == null || pageObject == null) {
            return
        }
        val queue = ZPMManager.getPageInfo(activity)?.queue ?: return
        // Compares by identity, unlike PageBox.equals, which matches on pageId alone, so only
        // records for this exact object are removed.
        val removed = queue.removeAll { it.pageObject === pageObject }
        if (removed) {
            ZpmReporter.report("tryToDetachPage -> page:${pageObject.javaClass.name}")
        }
    }

    /**
     * 上一次 [recordVisibility] 记下的可见状态；没有记录时为 false。
     */
    fun isVisible(targetView: View?): Boolean {
        return targetView?.getTag(R.id.view_last_visibility) == true
    }

    /**
     * 计算跳转链路：原始链路中层级低于点击区块所在页面的节点，再加上点击区块（若有）。
     * 结果为空时为 "none"。
     */
    fun calculateZPMByFromAndTo(fromChain: List<PageSectionInfo>?, toSectionInfo: PageSectionInfo?): String {
        // Example: with levels [0, 1, 2] and a target at level 1, only level 0 is kept and the
        // target is appended after it. A null target keeps the whole chain.
        val chain = fromChain.orEmpty()
            .filter { toSectionInfo == null || it.pageLevel < toSectionInfo.pageLevel }
            .toMutableList()
        if (toSectionInfo != null) {
            chain.add(toSectionInfo)
        }
        return ItemParser.serialize(chain)
    }

    /**
     * 将 zpm 链路及来源页面参数写入下一个页面的 intent；空值不写。
     */
    fun handleOpenActivity(intent: Intent, zpm: String?, refPageQuery: String?, refSubpageID: String?) {
        if (!zpm.isNullOrEmpty()) {
            // These keys match the ones read by getPageIdFromIntent and restoreRefParams.
            intent.putExtra("__zpm", zpm)
        }
        if (!refPageQuery.isNullOrEmpty()) {
            intent.putExtra("refpagequery", refPageQuery)
        }
        if (!refSubpageID.isNullOrEmpty()) {
            intent.putExtra("refsubpageID", refSubpageID)
        }
    }

    /**
     * 跳转链接中的 pagequery 参数；链接为空、无法解析或没有该参数时为 null。
     */
    fun getJumpPagequery(jumpUrl: String?): String? {
        if (jumpUrl.isNullOrEmpty()) {
            return null
        }
        // getQueryParameter throws for opaque URIs such as mailto:x, and the catch turns that into
        // null.
        return try {
            Uri.parse(jumpUrl).getQueryParameter("pagequery")
        } catch (e: Exception) {
            null
        }
    }
}
