/*
 * Gives web and RN pages three bridge methods over the app's activity stack: reading recent pages,
 * going back to a chosen page, and opening a new route. getRecentActivities joins the shared
 * activityStackMap with the ActivityManager app tasks to build an ordered list of activities.
 * generatePageId gives each activity a string id, which getStackPages hands out and
 * navigateBackward later matches. The window attach and detach callbacks keep webPageMap, a
 * per-activity weak link to the hosting JsContainer, up to date, so each stack entry can be tagged
 * web or native. All of this state sits in the companion, so every instance shares it.
 */
package com.ralsavex.module.webview.common.ability.app.callback

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.ViewParent
import android.widget.ListView
import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.WindowListener
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer
import app.bridge.back.EntryValueComparator
import webview.plugin.PluginConfigHolder
import app.common.util.HexUtils
import app.webview.download.JsonUtils
import app.log.Logger2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 功能描述：
 * 获取或操作页面栈能力类
 */
@AbilityGroupForWeb
@AbilityGroupForRN
class PageStackAbility : AbsAbility(), AbilityLifecycle, WindowListener {

    /**
     * Shared by every PageStackAbility instance, so containers in different activities see one
     * stack and one webPageMap.
     */
    companion object {
        /**
         * 获取返回页面栈最大限制条数
         */
        private const val RESPONSE_STACK_PAGE_COUNT_MAX = 20

        /**
         * 获取返回页面栈默认条数
         */
        private const val RESPONSE_STACK_PAGE_COUNT_DEFAULT = 10

        @JvmField
        var counter = 0

        /**
         * Read in getStackPages by reference comparison to mark the visible page; nothing in this
         * class assigns it.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var topResumedActivity: Activity? = null

        @JvmField
        val initialized = AtomicBoolean(false)

        /**
         * Maps each activity to an Int; the entries are ordered by that Int through
         * EntryValueComparator before being grouped by task.
         */
        @JvmField
        val activityStackMap: MutableMap<Activity, Int> = ActivityStacksProvider()

        private val activityStacks: Map<Activity, Int> by lazy {
            activityStackMap
        }

        /**
         * Filled by onAttachedToWindow and cleared by onDetachedFromWindow. The weak reference can
         * yield null, and then the activity is reported as native.
         */
        internal val webPageMap by lazy {
            ArrayMap<Activity, WeakReference<JsContainer>>()
        }

        /**
         * 获取最近的打开的页面
         *
         * @param context
         * @param depth
         */
        private fun getRecentActivities(context: Context, depth: Int): List<Activity>? {
            // Returns null when the service can't be fetched, no app task exists or depth is not
            // positive. Returns an empty list when no tracked activity matches a task.
            var manager: ActivityManager? = null
            try {
                manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            } catch (ignored: Throwable) {

            }
            val tasks = manager?.appTasks
            if (tasks != null && !tasks.isEmpty()) {
                // Caps the result at both the requested depth and the number of tracked
                // activities, e.g. depth 10 with 4 tracked gives 4.
                val maxSize = Math.min(depth, activityStacks.size)
                if (depth > 0) {
                    // 对栈按照拿到 Task 按栈列表的 id 以及 Activity 的时间进行排序，否则获取的 Activity 类型的 activities 的顺序可能是乱的
                    val activityMap = LinkedHashMap<Int, MutableList<Activity>>() // TaskId -> List<Activity>
                    // Grouping keeps the comparator order inside each task, and LinkedHashMap
                    // keeps the task groups in first-seen order.
                    activityStacks.entries.sortedWith(EntryValueComparator<Int>()).forEach {
                        val activityList = activityMap.getOrPut(it.key.taskId) { mutableListOf() }
                        activityList.add(it.key)
                    }
                    val pages = ArrayList<Activity>()
                    // Activity.taskId is matched against taskId on Android Q and later, and
                    // against persistentId on older versions.
                    tasks.forEach nextTask@{ task ->
                        val activityList = activityMap[if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskInfo.taskId else task.taskInfo.persistentId]
                        if (activityList.isNullOrEmpty()) {
                            return@nextTask
                        }

                        // Slots still free; once this reaches zero, the list is returned without
                        // visiting the remaining tasks.
                        val requestSize = maxSize - pages.size
                        if (requestSize <= 0) {
                            return pages
                        }
                        // Takes the tail of the task's list and prepends it, so earlier tasks end
                        // up at the back. E.g. maxSize 3, first task [a,b], second task [x,y,z]:
                        // pages becomes [a,b], then requestSize 1 adds z to give [z,a,b].
                        if (activityList.size > requestSize) {
                            pages.addAll(0, activityList.subList(activityList.size - requestSize, activityList.size)) // List<Activity>
                        } else {
                            pages.addAll(0, activityList) // List<Activity>
                        }
                    }
                    return pages
                }
            }
            return null
        }


        /**
         * 生成页面id
         */
        private fun generatePageId(activity: Activity): String {
            // Joins a class-name hash with the instance hashCode, so the id stays the same for one
            // activity instance across calls and navigateBackward can match ids handed out by
            // getStackPages.
            return StringBuilder().append(HexUtils.toMd5(activity.localClassName.toByteArray())).append("_").append(activity.hashCode()).toString()
        }
    }



    /**
     * 获取页面栈
     *
     * @param req
     */
    @AbilityMethodForJs(param = GetStackPagesParam::class)
    fun getStackPages(req: JsCallbackResponder<GetStackPagesParam>) {
        // Without a callback the request gets no response at all.
        if (req.data.callback != null) {
            val context = hostActivity ?: run {
                req.completeWithMessage(-1, "当前Web容器不在页面栈中,不能获取页面栈")
                return
            }
            // A missing depth means 10, larger values are capped at 20 (depth 50 gives 20), and
            // zero or negative is rejected.
            val depth = req.data.depth ?: RESPONSE_STACK_PAGE_COUNT_DEFAULT
            val min = Math.min(depth, RESPONSE_STACK_PAGE_COUNT_MAX)
            if (min <= 0) {
                req.completeWithMessage(-1, "depth必须大于0")
                return
            }
            try {
                // 获取当前页面栈
                val pages = getRecentActivities(context, min)

                if (!pages.isNullOrEmpty()) {
                    // 组装返回结果
                    val resultPages = ArrayList<StackPageResult>(pages.size)
                    pages.forEach {
                        // An activity with a live registered container is a web page with url and
                        // marks; otherwise url and marks stay null.
                        val jsContainer = webPageMap[it]?.get()
                        val isWebPage = jsContainer != null
                        val pageType = if (isWebPage) StackPageResult.PAGE_TYPE_WEB else StackPageResult.PAGE_TYPE_NATIVE
                        val isTop = it == topResumedActivity

                        // Task id and class name are only exposed when debug is enabled in
                        // WebContainer.config.
                        val pageResult = StackPageResult(
                            generatePageId(it), pageType,
                            if (isTop) "1" else "0", if (WebContainer.config?.enableDebug == true) it.taskId.toString() else null, if (WebContainer.config?.enableDebug == true) it.localClassName else null,
                            jsContainer?.url,
                            jsContainer?.markSet?.filterNotNull()
                        )
                        resultPages.add(pageResult)
                    }
                    val result = mapOf("pages" to resultPages)
                    req.completeWithParamMap(/* statusCode = */ 0, null, result)
                } else {
                    req.completeWithMessage(-1, "获取页面栈失败")
                }
            } catch (e: Throwable) {
                // Any failure while reading the stack or building results becomes an error
                // response instead of propagating to the bridge.
                Logger2.log(30, "PageStackAbility getStackPages error", e)
                req.completeWithMessage(-1, "获取页面栈失败:${e.message}")
            }
        }
    }

    /**
     * 页面回退
     *
     * @param req
     */
    @AbilityMethodForJs(param = NavigateBackParam::class)
    fun navigateBackward(req: JsCallbackResponder<NavigateBackParam>) {
        if (req.data.callback == null) {
            return
        }

        // 关闭当前触发的 WebPage
        jsContainerHost?.closeWebPage()

        // closeWebPage above runs before any check, so the calling page is asked to close even
        // when the lookup below fails.
        val toPageId = req.data.toPageId
        // 未传 toPageId，默认为回退一个页面
        if (toPageId.isNullOrEmpty()) {
            // With a missing or empty toPageId, closing the calling page is the whole back step.
            req.complete2()
            return
        }

        val context = hostActivity ?: run {
            req.completeWithMessage(-1, "当前Web容器不在页面栈中，不允许回退操作")
            return
        }

        // 查找指定位置
        val pages = getRecentActivities(context, Int.MAX_VALUE)
        // Int.MAX_VALUE depth means every tracked activity found in the app's tasks is searched.
        if (pages.isNullOrEmpty()) {
            req.completeWithMessage(-1, "回退失败，未成功获取到页面栈")
            return
        }
        // indexOfLast picks the latest position if the same id appears more than once.
        val index = pages.indexOfLast {
            generatePageId(it) == toPageId
        }
        if (index < 0) {
            req.completeWithMessage(-1, "回退失败，未找到目标页面")
            return
        }

        // 关闭 index 后所有页面
        for (i in index + 1..pages.size - 2) {
            // The loop runs from index + 1 to pages.size - 2, so neither the target nor the last
            // entry is closed here; e.g. with 5 pages and index 1, entries 2 and 3 are closed.
            val page = pages[i]
            // Web pages are closed through their container host; native pages are finished
            // directly unless they are already finishing or destroyed.
            val jsContainer = webPageMap[page]?.get()
            val containerHost = jsContainer?.jsContainerHost
            if (containerHost != null) {
                // 尝试通过 closeWebPage 关闭
                containerHost.closeWebPage()
            } else if (!page.isDestroyed() && !page.isFinishing()) {
                // 直接 finish
                page.finish()
            }
        }
        req.complete2()
    }

    /**
     * 页面前进
     *
     * @param req
     */
    @AbilityMethodForJs(param = NavigateForwardParam::class)
    fun navigateForward(req: JsCallbackResponder<NavigateForwardParam>) {
        // Like the other bridge methods, this does nothing without a callback.
        if (req.data.callback != null) {
            val context = hostActivity ?: run {
                req.completeWithMessage(-1, "activity is null")
                return
            }
            val params = HashMap<String, String>()
            val nextPageData = req.data.nextPageData
            nextPageData?.let {
                // A String is forwarded unchanged; any other value is serialized with
                // JsonUtils.toJson.
                val pageData = if (it is String) it else JsonUtils.toJson(it)
                params["nextPageData"] = pageData
            }

            // extJSON is passed to the route under the key whiteListExtendJSON.
            req.data.extJSON?.let { params["whiteListExtendJSON"] = it }
            // 交给宿主打开
            PluginConfigHolder.getDelegateSet().routeDelegate.openRoute(context, req.data.toPageUrl, params)
            // 是否关闭原页面
            if ("1" == req.data.needClose) {
                // Closing happens after openRoute, and only when needClose is exactly "1".
                jsContainerHost?.closeWebPage()
            }
            // 调用回调
            req.complete2()
        }
    }

    override fun onAttachedToWindow() {
        // Removing first drops any entry left by an earlier container of this activity, so
        // re-attaching replaces it.
        val context = hostActivity ?: return
        //在回收重用的场景下，先删除旧的WebView。
        webPageMap.remove(context)

        // 支持在 recyclerView 等场景下，自定义打开的浏览器页面不进入 activity stack 管理
        var viewParent: ViewParent? = jsContainer?.viewParent
        while (viewParent != null) {
            // Containers inside a RecyclerView, ViewPager, ViewPager2 or ListView return before
            // registering, so their activity stays unmapped and counts as native.
            if (viewParent is RecyclerView || viewParent is ViewPager || viewParent is ViewPager2 || viewParent is ListView) return
            viewParent = viewParent.parent
        }

        webPageMap[context] = WeakReference(jsContainer)
    }

    override fun onDetachedFromWindow() {
        val context = hostActivity ?: return
        // Removal is keyed by activity, so it clears the entry even if another container in the
        // same activity registered it.
        webPageMap.remove(context)
    }

    /**
     * These lifecycle callbacks are empty; tracking relies only on window attach and detach.
     */
    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }





    /**
     * 导航回退 请求参数
     *
     * @property toPageId 目标页面id
     */
    class NavigateBackParam(
        val toPageId: String?
    ) : InvokeParam()


    /**
     * 页面前进 请求参数
     *
     * @property toPageUrl
     * @property nextPageData
     * @property needClose
     */
    class NavigateForwardParam(
        @field:AbilityRequiredFiled val toPageUrl: String,
        val nextPageData: Any?,
        val needClose: String?,
        val extJSON: String?
    ) :
        InvokeParam()

    /**
     * 获取页面栈 请求参数
     *
     * @property depth 按照打开顺序返回的栈的条数
     */
    class GetStackPagesParam(
        val depth: Int?
    ) : InvokeParam()

    /**
     * 页面信息
     *
     * @property pageId        页面哈希id
     * @property type          类型：web，native
     * @property isVisible     当前页面是否可见
     * @property debugStack    调试模式下为Android的taskId
     * @property debugPageName 调试模式下为Activity的类名
     * @property url           类型为web时有效：当前页面的url
     * @property marks         类型为web时有效：当前页面的mark列表
     */
    @Keep
    class StackPageResult(
        val pageId: String,
        val type: String,
        val isVisible: String,
        val debugStack: String?,
        val debugPageName: String?,
        val url: String? = null,
        val marks: List<String>? = null,
    ) {
        /**
         * Values used for the type field built in getStackPages.
         */
        companion object {
            const val PAGE_TYPE_NATIVE = "native"
            const val PAGE_TYPE_WEB = "web"
        }
    }
}
