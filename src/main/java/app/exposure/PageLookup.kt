/*
 * Resolves a Fragment or Activity to the tracking data kept for its page: the owning page marked
 * with @ZPMPage, that page's common parameters, and the pageId of its first queued entry.
 */
@file:JvmName("PageLookup")

package app.exposure

import android.app.Activity
import androidx.fragment.app.Fragment
import app.zpm.track.PageCommonParams
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage

// 页面查找工具：Fragment 和 Activity 的工具方法

/** 根据页面标识找到当前页面的 pageId */
fun findPageId(page: Any?): String? {
    return when (page) {
        // 先找到页面信息并获取 pageId
        is Fragment -> ZPMManager.getPageInfo(page.activity)?.getFirstQueued()?.pageId
        is Activity -> ZPMManager.getPageInfo(page)?.getFirstQueued()?.pageId
        else -> null
    }
}

/** 根据页面标识找到当前页面的公共参数 */
fun findPageParams(page: Any?): PageCommonParams? {
    // A Fragment is looked up through its host activity plus itself; any other non-null object is
    // passed as both arguments.
    return page?.let {
        when (it) {
            is Fragment -> ZPMManager.getPageParams(it.activity, it)
            else -> ZPMManager.getPageParams(it, it)
        }
    }
}

fun findPageOwner(page: Any?): Any? {
    return if (getPageAnnotation(page) != null) {
        // 当前页面自身有 @ZPMPage 注解标记，直接返回
        page
    } else if (page is Fragment) {
        // 页面不是注解页面，向上查找所属页面
        // 优先检查 parentFragment（嵌套 Fragment 场景），再检查 activity
        findPageOwner(page.parentFragment ?: page.activity)
    } else {
        // An unannotated non-Fragment is returned unchanged; null also ends up here once a
        // detached Fragment runs out of parents.
        page
    }
}

/**
 * 读取页面类上的 @ZPMPage 注解，没有则返回 null。
 */
fun getPageAnnotation(page: Any?): ZPMPage? {
    return page?.javaClass?.getAnnotation(ZPMPage::class.java)
}
