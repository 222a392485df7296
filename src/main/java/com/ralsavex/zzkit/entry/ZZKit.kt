/*
 * Controls the floating entry button and the kit list. Builder.install records the Application and
 * debug mode on every call. On the first call only, it registers lifecycle callbacks and loads the
 * kits into KitRegistry. show, hide and disable flip shared flags on ZZKitManager, update the
 * entry view if one exists, and tell the registered listeners.
 */
package com.ralsavex.zzkit.entry

import android.app.Application

import androidx.annotation.RestrictTo

import ability.registry.AbilityLookup
import app.kit.viewmanager.KitActivityCheck
import app.welsatix.kit.KitGroup
import app.welsatix.kit.WelsaTixItem
import app.welsatix.registry.KitRegistry
import com.ralsavex.zzkit.core.annotation.WelsaTix
import app.welsatix.KitGlobals
import com.meituan.robust.ChangeQuickRedirect

import com.ralsavex.zzkit.entry.viewmanager.ZZKitManager
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager

object ZZKit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 是否已注册页面生命周期监听
     */
    private var installed = false

    internal lateinit var app: Application

    /**
     * show() sets this; while it is true, addListener tells each new listener the current
     * entryVisible at once.
     */
    internal var visible = false

    /**
     * 入口按钮可见状态变化监听
     */
    private val entryVisibleChangeListeners: MutableSet<VisibleListener> by lazy {
        // A set, so adding the same listener twice keeps one entry; mutableSetOf keeps insertion
        // order for notifications.
        mutableSetOf()
    }

    internal fun getListeners(): MutableSet<VisibleListener> {
        return entryVisibleChangeListeners
    }

    /**
     * 添加按钮可见监听
     * @param listener 监听者
     */
    internal fun addListener(listener: VisibleListener) {
        // A duplicate leaves the set unchanged but still gets the immediate callback below.
        getListeners().add(listener)
        if (visible) {
            try {
                listener.onVisibleChanged(ZZKitManager.entryVisible)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通知按钮可见状态变化
     * @param visible 按钮可见状态
     */
    internal fun notifyVisibleChanged(visible: Boolean) {
        // runCatching logs each failure and moves on, so one throwing listener does not stop the
        // rest.
        getListeners().forEach {
            runCatching {
                it.onVisibleChanged(visible)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    interface VisibleListener {

        /**
         * 可见变化回调
         * @param visible 按钮可见变化状态
         */
        fun onVisibleChanged(visible: Boolean)
    }

    /**
     * 隐藏按钮
     */
    @JvmStatic
    fun hide() {
        // Only acts while showing, so repeated calls notify listeners once; showEntry is left as
        // is.
        if (ZZKitManager.showing) {
            ZZKitManager.showing = false
            ZZKitManager.entryVisible = false

            // With no entry view, the flags and listeners still change.
            ZZKitViewManager.getInstance().also { manager ->
                manager.getEntryView()?.hide()
            }
            notifyVisibleChanged(false)
        }
    }

    /**
     * 显示按钮：之后恢复的页面都会挂上入口按钮
     */
    @JvmStatic
    fun show() {
        // Only acts while hidden, so repeated calls notify listeners once.
        if (!ZZKitManager.showing) {
            ZZKitManager.showing = true
            ZZKitManager.showEntry = true
            ZZKitManager.entryVisible = true
            visible = true
            ZZKitViewManager.getInstance().getEntryView()?.show()
            notifyVisibleChanged(true)
        }
    }

    /**
     * 关闭工具：隐藏按钮，并从所有页面移除入口
     */
    @JvmStatic
    fun disable() {
        // hide() runs first, so listeners hear false only if the button was showing. The kit view
        // is closed only when a delegate exists.
        hide()
        ZZKitManager.showEntry = false
        ZZKitManager.entryShown = false
        ZZKitViewManager.getInstance().delegate?.closeKitView()
    }

    /**
     * 安装：记下应用和调试模式，注册页面生命周期监听（只注册一次）
     */
    class Builder(private val app: Application) {
        private var debug = false

        fun debug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun install() {
            // Runs on every install, as do the two assignments below. For example, a second
            // install without debug(true) resets debugMode to false but registers nothing again.
            AppInitializer(app)
            ZZKit.app = app
            ZZKitManager.debugMode = debug
            if (!installed) {
                installed = true
                app.registerActivityLifecycleCallbacks(KitActivityCheck())
                loadKits(app)
            }
        }

        /**
         * The kits registered under WelsaTix (AbilityRegistry), made once: KitRegistry holds them and,
         * per group, the kits whose group is that group's class; each is told the app has started.
         */
        private fun loadKits(app: Application) {
            // If the lookup returns null, the registry stays untouched and no kit gets
            // onAppCreate.
            val kits = AbilityLookup.getAbilities(WelsaTix::class.java)?.map { it.newInstance() as WelsaTixItem } ?: return
            KitRegistry.kits = ArrayList(kits)
            for (group in kits.filterIsInstance<KitGroup>()) {
                // For example, with group G and kits A and B whose group is G's class,
                // kitsByGroup[G] is [A, B], and A and B get G as parent.
                KitRegistry.kitsByGroup[group] = kits.filter { it.group == group.javaClass }.onEach { it.parent = group }
            }
            // Runs after the registry and parents are filled in, so each kit sees them.
            kits.forEach { it.onAppCreate(app) }
        }
    }

    internal class AppInitializer(val app: Application) {
        init {
            // Runs as soon as the object is constructed; install discards the object itself.
            KitGlobals.application = app
        }
    }
}
