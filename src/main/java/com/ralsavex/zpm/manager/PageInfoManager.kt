/*
 * Keeps an in-memory stack of visited pages, with the newest entry last, and notifies listeners
 * whenever a page becomes visible. onPageVisible builds a key from the host object's hashCode plus
 * pageId. It either moves an existing entry with that key to the top or pushes a new PageInfo.
 * updatePageInfo then fills the top entry's fields and records which Source supplied each one.
 * pageKeys and pageKeyHashes remember keys independently of the stack, so first-open detection and
 * host-wide removal keep working after entries leave the stack.
 */
package com.ralsavex.zpm.manager

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.LinkedList

/**
 * 记录页面栈信息
 */
object PageInfoManager {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Top of the stack, or null when nothing has been recorded.
     */
    val currentPageInfo: PageInfo?
        //获取当前页面信息
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33236, arrayOf(), PageInfo::class.java)
            if (result.isSupported) return result.result as PageInfo?
            return pageList.lastOrNull()
        }
    /**
     * Ordered oldest to newest; the last element is the current page.
     */
    private val pageList = LinkedList<PageInfo>()
    /**
     * Only removePageInfoByView deletes from this set, so keys dropped by removePageInfo still
     * count as seen.
     */
    private val pageKeys = mutableSetOf<String>()
    /**
     * Maps each page key back to the hashCode string of the host that produced it.
     */
    private val pageKeyHashes = mutableMapOf<String, String>()
    private val pageChangeListeners = mutableListOf<PageChangeListener>()

    //获取上一页信息
    val previousPageInfo: PageInfo?
        get() {
            // With fewer than two entries there is no previous page, and null is returned.
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33235, arrayOf(), PageInfo::class.java)
            if (result.isSupported) return result.result as PageInfo?
            return if (pageList.size >= 2) pageList[pageList.size - 2] else null
        }

    /**
     * Receives the top PageInfo after each onPageVisible, plus the host Activity. That Activity is
     * null for hosts that are neither an Activity nor a Fragment attached to one.
     */
    interface PageChangeListener {
        fun onPageChanged(pageInfo: PageInfo, activity: Activity?)
    }

    /**
     * 页面可见时回调
     * @param pageId 页面标识
     * @param isH5 是否H5页面
     * @param activity 页面
     */
    fun onPageVisible(pageId: String, isH5: Boolean,activity: Any) {
        if (PatchProxy.proxy(arrayOf(pageId, (if (isH5) 1 else 0).toByte(), activity), this, changeQuickRedirect, false, 33225, arrayOf(String::class.java, Boolean::class.java, Any::class.java), Void.TYPE).isSupported) return
        // Example: host hash 12345 with pageId "home" gives the key "12345home"; the same host
        // showing pageId "cart" gets a separate entry.
        val pageInstanceCode = activity.hashCode().toString() + pageId
        // Computed before any push, so a key seen earlier counts as a return visit even if its
        // stack entry has since been removed.
        val isFirstOpen = !pageKeys.contains(pageInstanceCode)

        // Moving the newest matching entry to the end makes it current while keeping its fields
        // and original timestamp.
        val existingPageIndex = pageList.indexOfLast { it.pageInstanceCode == pageInstanceCode }
        //更新当前页面
        if (existingPageIndex != -1) {
            val pageInfo = pageList.removeAt(existingPageIndex)
            pageList.add(pageInfo)
        }else{
            pageList.add(PageInfo(pageId = pageId, isFirstOpen = isFirstOpen, isH5 = isH5, pageInstanceCode = pageInstanceCode))
            pageKeys.add(pageInstanceCode)
            pageKeyHashes[pageInstanceCode] = activity.hashCode().toString()
        }
        //更新上一页sortId sectionId
        if(!isFirstOpen && pageList.size >= 2 && !isH5){
            pageList[pageList.size - 2].apply {
                sortId = null
                sectionId = null
            }
            pageList[pageList.size - 1].apply {
                this.isFirstOpen = false
            }
        }
        //回调结出
        val currentActivity = when(activity){
            is Activity -> activity
            is Fragment -> activity.activity
            else -> null
        }
        // Listeners run synchronously, after the stack has been updated.
        notifyPageChanged(currentActivity)
    }

    /**
     * 通知页面信息更新
     */
    private fun notifyPageChanged(activity: Activity?) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 33248, arrayOf(Activity::class.java), Void.TYPE).isSupported) return
        val page = currentPageInfo ?: return
        for (i in pageChangeListeners) {
            i.onPageChanged(page, activity)
        }
    }

    /**
     * 更新当前页面信息
     * @param subpageId 子页面标识
     * @param sortId 排序标识
     * @param sectionId 区块标识
     * @param pageQuery 页面查询参数
     * @param source 参数来源
     */
    fun updatePageInfo(subpageId: String?, sortId: String?, sectionId: String?,pageQuery:String?, source:PageInfo.Source) {
        if (PatchProxy.proxy(arrayOf(subpageId, sortId, sectionId, pageQuery, source), this, changeQuickRedirect, false, 33227, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, PageInfo.Source::class.java), Void.TYPE).isSupported) return
        // Only the top page changes, and an empty stack drops the call. Null arguments leave that
        // field and its recorded source untouched. For example, an INTENT call with sortId "3"
        // followed by a JS call with only sectionId "7" leaves sortId tagged INTENT and sectionId
        // tagged JS.
        val page = pageList.lastOrNull()?:return
        page.apply {
            subpageId?.let {
                this.subpageID = it
                extraParams["subpageID"] = source
            }
            sortId?.let {
                this.sortId = it
                extraParams["sortId"] = source
            }
            sectionId?.let {
                this.sectionId = it
                extraParams["sectionId"] = source
            }
            pageQuery?.let {
                this.pagequery = it
                extraParams["pagequery"] = source
            }
        }
    }

    /**
     * 页面信息
     */
    data class PageInfo(
        var pageId: String? = null,
        var subpageID: String? = null,
        var sortId: String? = "0",
        var sectionId: String? = null,
        var pagequery: String? = null,
        var isFirstOpen: Boolean = true,
        val timestamp: Long = System.currentTimeMillis(),
        var isH5: Boolean = false,
        var pageInstanceCode: String? = null,
    ) {
        /**
         * 记录各字段值的来源
         */
        val extraParams = mutableMapOf<String, Source>()
        /**
         * extraParams is declared in the class body rather than the constructor, so it is left out
         * of equals, hashCode, toString and copy.
         */
        enum class Source{
            JS,
            INTENT,
            NATIVE
        }
    }

    /**
     * pageKeys must be filtered before pageKeyHashes is cleared, because its test reads that map.
     */
    fun removePageInfoByView(pageInstanceHashCode: String) {
        pageKeys.removeAll { pageKeyHashes[it] == pageInstanceHashCode }
        pageKeyHashes.values.removeAll { it == pageInstanceHashCode }
        // An entry matches only when its code equals the hash followed by its own pageId. Hash
        // "12345" removes "12345home" but not "123456home".
        pageList.removeAll { it.pageInstanceCode == pageInstanceHashCode + it.pageId }
    }

    /**
     * Removes only stack entries with exactly this key. The key stays in pageKeys, so a later
     * visit with it is not first-open.
     */
    fun removePageInfo(pageInstanceCode: String) {
        pageList.removeAll(PageInstanceCodeMatcher(pageInstanceCode))
    }
}
