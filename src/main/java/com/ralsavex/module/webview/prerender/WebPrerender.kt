/*
 * Holds the global state of web prerendering and is the entry point for adding, matching and
 * removing prerendered page templates. A non-null config given to setPrerenderConfig switches
 * prerenderMode to 3. When that config also enables the module, it sizes the template pool and job
 * queue and then applies the config on the main dispatcher. Until mode 3, scene requests wait in
 * pendingScenePrerender instead of being rendered. addTemplate runs a chain of checks, builds a
 * PrerenderJob and starts it on the main dispatcher. A page later takes a matching rendered
 * template out of the pool and binds its real url and arguments to it.
 */
package com.ralsavex.module.webview.prerender

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import app.webview.callback.ContentCreator
import app.webview.download.WebContainerPrefs
import app.webview.prerender.ManualScene
import app.webview.prerender.PageShowScene
import app.webview.prerender.PrerenderRecord
import app.webview.prerender.PrerenderResult
import app.webview.prerender.PrerenderTracker
import app.webview.prerender.ResourceKey
import app.webview.prerender.SynchronizedPool
import app.webview.prerender.TemplateHolder
import app.webview.prerender.UriUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Web容器预渲染对外类
 */
object WebPrerender {
    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    //region prop

    var enabled = false
    /**
     * Starts at 1, becomes 2 after a null config and 3 after a non-null one. Only mode 3 lets
     * addTemplateByScene render templates immediately.
     */
    var prerenderMode = 1
        internal set
    /**
     * Updated on every setPrerenderConfig call, including calls with a null config.
     */
    var configTimeMillis = 0L
        private set

    var application : Application? = null

    var prerenderWebView: ContentCreator<WebView>? = null

    /**
     * Default instance until a non-null config arrives. addTemplate reads the timeout and failure
     * limits from whichever instance is current.
     */
    var config = PrerenderConfig()
        private set

    /**
     * Its maxRunning is set from renderParallelism, and its idle jobs are cleared when the module
     * is disabled.
     */
    internal val idleJobQueue by lazy {
        WebPrerenderIdleJobQueue()
    }

    private val templatePool by lazy {
        TemplatePoolFactory()
    }

    /**
     * Holds pairs of a weakly referenced activity and a scene, waiting until a config puts the
     * module in mode 3.
     */
    internal val pendingScenePrerender by lazy {
        WebPrerenderPendingScenePrerender()
    }

    /**
     * A template found here is rejected by addTemplate. The pool is drained on disable.
     */
    private val templateBlackPool by lazy {
        TemplateBlackPoolFactory()
    }

    private val prerenderFailCountPool by lazy {
        WebPrerenderPrerenderFailCountPool()
    }

    /**
     * Collects the layout uniqueIds of templates handed out by getMatchPrerenderTemplate.
     */
    internal val prerenderRecords by lazy {
        mutableSetOf<String>()
    }

    //endregion

    /**
     * 手动添加模版
     *
     * @param activity Activity
     * @param template 模版
     * @return 是否添加成功
     */
    @JvmStatic
    fun addTemplateForActivity(
        activity: FragmentActivity?, template: TemplateModel?
    ): PrerenderResult {
        // Type 2 is logged as temporary by addTemplate and is also passed on as the job's
        // maxRetryCount.
        return addTemplate(activity, 2, template)
    }

    /**
     * 内部维护，根据关键字添加对应的模版
     *
     * @param activity Activity
     * @param scene 场景标记
     * @param predicate 返回true的模版不添加
     */
    @JvmStatic
    internal fun addTemplateByScene(
        activity: FragmentActivity?, scene: ResourceKey, predicate: ((TemplateModel) -> Boolean)? = null
    ) {
        // Without an applied config the scene is only queued. Nothing is rendered yet.
        if (prerenderMode != 3) {
            if (scene is PageShowScene) {
                // A page-show scene drains the pending entries before its own entry is considered.
                pendingScenePrerender.drain()
            }
            // Duplicate guard: calling twice with the same activity instance and an equal scene
            // leaves a single pending entry.
            val pairs = pendingScenePrerender.filter { pair: Pair<WeakReference<FragmentActivity>, ResourceKey> -> pair.first.get() == activity && pair.second == scene }
            if (pairs.isEmpty()) {
                pendingScenePrerender.addItem(WeakReference<FragmentActivity>(activity) to scene)
            }
            return
        }
        // A scene without a name looks up the key "". A missing config entry means nothing is
        // added.
        val prerenderScenes = config.configHelper.tempPreRenderMap[scene.name ?: ""] ?: return
        val scenes: MutableList<PrerenderScene> = mutableListOf<PrerenderScene>()
        // Page-show scenes take the entries with the same pageId. Manual scenes take the entries
        // whose name is null. Any other ResourceKey type matches nothing.
        if (scene is PageShowScene) {
            for (preRenderScene in prerenderScenes) {
                if (preRenderScene.pageId == scene.pageId) {
                    scenes.add(preRenderScene)
                }
            }
        } else if (scene is ManualScene) {
            for (preRenderScene in prerenderScenes) {
                if (preRenderScene.name == null) {
                    scenes.add(preRenderScene)
                }
            }
        }
        for (item in scenes) {
            val list = item.list ?: continue
            for (template in list) {
                if (predicate != null && predicate(template)) {
                    continue
                }
                // Every template passes through the full addTemplate checks as a temporary
                // template, and the returned results are discarded.
                addTemplateForActivity(activity, template)
            }
        }
    }

    /**
     * 设置预渲染配置
     *
     * @param prerenderConfig 预渲染配置
     */
    internal fun setPrerenderConfig(context: Context, prerenderConfig: PrerenderConfig?) {
        // The mode is set even for a null config, so a null config leaves scene requests pending
        // in mode 2.
        configTimeMillis = System.currentTimeMillis()
        prerenderMode = if (prerenderConfig == null) 2 else 3
        if (prerenderConfig == null) {
            return
        }
        config = prerenderConfig
        // Listeners hear about the new config before the enable state is recomputed. A listener
        // that throws is printed and the remaining listeners still run.
        for (callback in WebPrerenderCallbacks.callbacks) {
            try {
                callback.onConfigDataChange()
            } catch (e: Throwable) {
                //输出出错信息，继续分发
                e.printStackTrace()
            }
        }
        val disableDevice = prerenderConfig.isDisableDevice(context)
        val isOpenPreRender = prerenderConfig.getIsOpenPreRender()
        val maxTemplatePoolSize = prerenderConfig.maxTemplatePoolSize()
        PrerenderLogger.logDebug(
            "WebPrerender",
            "set_prerender_config isOpenPreRender=" + isOpenPreRender + " isDisableDevice=" + disableDevice + " maxTemplatePoolSize=" + maxTemplatePoolSize
        )
        // All three conditions are required. For example, maxTemplatePoolSize 0 disables the
        // module, and through setEnable that empties every pool.
        setEnable(isOpenPreRender && !disableDevice && maxTemplatePoolSize > 0)
        if (isPrerenderEnabled()) {
            templatePool.setMaxPoolSize(maxTemplatePoolSize)
            idleJobQueue.maxRunning = prerenderConfig.renderParallelism
            // Existing templates selected by a predicate built from the new config are removed
            // before the config is applied.
            removeTemplates(WebPrerenderSetPrerenderConfig(prerenderConfig))
            // The config is applied in a later main-thread turn, after this method has returned.
            GlobalScope.launch(Dispatchers.Main) {
                applyPrerenderConfig(prerenderConfig, context)
            }
        }
    }

    /**
     * 添加模版
     */
    fun addTemplate(
        context: Context?, type: Int, template: TemplateModel?
    ): PrerenderResult {
        // Only starts an asynchronous load, so the checks below use the state as it is now.
        loadPrerenderConfigIfNeed()
        if (template == null) {
            return addTemplateFailure(template, "添加任务失败，模版为空")
        }
        // A disabled module is logged but not traced, unlike the other failures.
        if (!isPrerenderEnabled()) {
            return addTemplateFailure(template, "添加任务失败，SDK未开启", false)
        }
        if (context == null) {
            return addTemplateFailure(template, "添加任务失败，context为空")
        }
        if (!template.isValid()) {
            return addTemplateFailure(template, "添加任务失败，模版不合法")
        }
        if (templateBlackPool.isExistTemplate(template)) {
            return addTemplateFailure(template, "添加任务失败，模版在黑名单中")
        }
        // A template already in the pool counts as success, and no second job is created.
        if (templatePool.filter(TemplateExistPredicate(template)).isNotEmpty()) {
            PrerenderLogger.logDebug(
                "WebPrerender", "add_template_already_exist, template=$template"
            )
            return PrerenderResult(true, "添加任务成功")
        }
        // Capacity is checked now, but the job fills the pool later, so several calls in a row can
        // all pass this check.
        if (!templatePool.hasAvailableSpace()) {
            return addTemplateFailure(template, "添加任务失败，模版缓存池已达上限")
        }
        // Only type 1 is permanent. Any other value, including 2 from addTemplateForActivity, is
        // logged as temporary.
        val sourceType = if (type == 1) "permanent" else "temporary"
        PrerenderLogger.logDebug(
            "WebPrerender",
            "add_template, type=$sourceType template=$template"
        )
        // The job gets the application context, not the caller's context, so it keeps no reference
        // to an activity passed in.
        val prerenderContext = context.applicationContext
        val job = PrerenderJob(
            applicationContext = prerenderContext,
            queue = idleJobQueue,  //闲时任务队列
            maxRetryCount = type,  //添加的类型
            templateModel = template,  //要预渲染的模版
            templatePool = templatePool,  //预渲染的模版池
            templateBlackPool = templateBlackPool,  //预渲染失败的模版黑名单
            failCountPool = prerenderFailCountPool,  //预渲染失败次数
            timeoutMillis = config.renderMaxTimeoutMillis,  //渲染的最大超时
            templateFailMaxCount = config.getSingleUrlFailMaxCount(),  //单个url失败的最大次数
            templateBlackPoolMaxCount = config.getUrlTypeFailMaxCount()  //同类型url失败的最大次数
        )
        // Success is returned before the job runs, so it means the job was queued, not that the
        // page was rendered.
        GlobalScope.launch(Dispatchers.Main) {
            WebPrerenderAddTemplate(template, job).run()
        }
        return PrerenderResult(true, "添加任务成功")
    }

    /**
     * 处理预缓存失败的情况
     *
     * @param template 要添加的模版
     * @param message 异常信息
     * @param isTrace 是否上报埋点
     */
    private fun addTemplateFailure(
        template: TemplateModel?, message: String?, isTrace: Boolean = true
    ): PrerenderResult {
        // Always logs. The tracker event is sent only when isTrace is true.
        PrerenderLogger.logError("WebPrerender", "add_template_fail, message=$message templateUrl=" + template?.url)
        if (isTrace) {
            PrerenderTracker.trace(
                "addTemplateException",
                mutableMapOf("originalUrl" to (template?.templateOriginalUrl ?: ""), "error" to (message ?: "")))
        }
        return PrerenderResult(false, message)
    }

    /**
     * 根据条件清除模版
     *
     * @param condition 满足此条件才会被清除
     */
    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun removeTemplates(condition: ((PrerenderRecord) -> Boolean)) {
        // Matches are collected first and then removed one by one. Each removed layout is
        // destroyed, and listeners are notified once even when nothing matched.
        val removeTemplateItemList = templatePool.filter(condition)
        removeTemplateItemList.forEach { item ->
            PrerenderLogger.logDebug(
                "WebPrerender", "remove_template, template=" + item.template
            )
            templatePool.removeItem(item)
            UriUtils.destroyLayout(item.layout)
        }
        WebPrerenderCallbacks.notifyAvailablePoolChange()
    }

    /**
     * 取出与url匹配的已渲染模版：从模版池移除并记录到[prerenderRecords]，由页面直接使用其layout
     */
    @MainThread
    fun getMatchPrerenderTemplate(activity: Activity?, url: String?): PrerenderRecord? {
        if (activity == null || url.isNullOrEmpty() || !isPrerenderEnabled()) {
            return null
        }
        // Only the first match is taken. Removing it from the pool ensures the same layout cannot
        // be handed out twice.
        val record = templatePool.filter(TemplateMatchPredicate(url)).firstOrNull() ?: return null
        templatePool.removeItem(record)
        prerenderRecords.add(record.layout.uniqueId)
        PrerenderLogger.logDebug("WebPrerender", "get_match_template, url=$url template=" + record.template)
        WebPrerenderCallbacks.notifyAvailablePoolChange()
        return record
    }

    /**
     * 已渲染模版绑定真实页面的url与参数
     */
    @MainThread
    fun bindArguments(record: PrerenderRecord, url: String?, arguments: Bundle?) {
        PrerenderLogger.logDebug("WebPrerender", "bind_prerender_arguments, url=$url")
        // Passes the page's real url and arguments to the already rendered layout.
        record.layout.bindArguments(url, arguments)
    }

    /**
     * 返回预渲染模版池
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getPrerenderPool(): SimplePool<PrerenderRecord> {
        return templatePool
    }

    /**
     * 返回预渲染失败的模版黑名单
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    internal fun getTemplateBlackPool(): SynchronizedPool<TemplateHolder> {
        return templateBlackPool
    }

    /**
     * 返回当前模块是否开启(进行全局判定)
     */
    @JvmStatic
    fun isPrerenderEnabled(): Boolean {
        // Both switches must be on. The local one defaults to true.
        return isLocalEnabled() && enabled
    }

    /**
     * 返回当前模块，本地是否开启
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun isLocalEnabled(): Boolean {
        // Returns true when the preference has never been written.
        return WebContainerPrefs.getBoolean("WebPrerenderLocalEnable", true)
    }

    /**
     * 设置本地开关(调试用)
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setLocalEnable(enable: Boolean) {
        PrerenderLogger.logDebug("WebPrerender", "web_prerender_set_local_enable, enable=$enable")
        // Only the preference and the listeners change. enabled and the pools stay as they are.
        WebContainerPrefs.putBoolean2("WebPrerenderLocalEnable", enable)
        WebPrerenderCallbacks.callbacks.forEach {
            try {
                it.onEnableStateChange()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 强制重新加载预渲染配置(调试用)，加载完成后回调[onCompleted]
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun forceLoadConfigForDebugger(onCompleted: (() -> Unit)?) {
        // Does nothing until application has been set. onCompleted is passed along to the load
        // request.
        val ctx = application ?: return
        PrerenderRequest.loadPrerenderConfig(WebPrerenderForceLoadConfigForDebugger(ctx, onCompleted))
    }

    /**
     * 已设置application时异步加载预渲染配置
     */
    fun loadPrerenderConfigIfNeed() {
        // Does nothing until application has been set.
        val ctx = application ?: return
        GlobalScope.launch(Dispatchers.Main) {
            WebPrerenderLoadPrerenderConfigIfNeed(ctx).run()
        }
    }

    /**
     * 设置是否可用
     *
     */
    @JvmStatic
    @MainThread
    fun setEnable(enable: Boolean) {
        PrerenderLogger.logDebug(
            "WebPrerender", "web_prerender_set_enable, enable=$enable"
        )
        // Setting the same value again returns early, so listeners are not notified twice.
        if (enabled == enable) {
            return
        }
        enabled = enable
        //如果关闭了，则需要排空里面所有的东西
        if (!enable) {
            // Disabling clears failure counts, the blacklist, every pooled template and all idle
            // jobs before the listeners are told.
            prerenderFailCountPool.drain()
            templateBlackPool.drain()
            WebPrerenderCallbacks.notifyBlacklistChange()
            removeTemplates { true }
            idleJobQueue.idleJobs.clear()
        }
        // Runs after the clearing above. A throwing listener does not stop the rest.
        for (callback in WebPrerenderCallbacks.callbacks) {
            try {
                callback.onEnableStateChange()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
