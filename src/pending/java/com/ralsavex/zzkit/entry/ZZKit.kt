package com.ralsavex.zzkit.entry

import android.app.Application

import androidx.annotation.RestrictTo

import app.welsatix.KitGlobals

import com.ralsavex.zzkit.entry.viewmanager.ZZKitManager
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager

object ZZKit {

    internal lateinit var app: Application

    internal var visible = false

    /**
     * 入口按钮可见状态变化监听
     */
    private val entryVisibleChangeListeners: MutableSet<VisibleListener> by lazy {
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
        getListeners().add(listener)
        // A late listener gets the current state at once, but only after the entry has become
        // visible.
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
        // Each listener is isolated so one throwing does not stop the others from being notified.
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
        // Only acts while showing, so repeated calls notify listeners once.
        if (ZZKitManager.showing) {
            ZZKitManager.showing = false
            ZZKitManager.entryVisible = false

            ZZKitViewManager.getInstance().also { manager ->
                manager.getEntryView().hide()
            }
            notifyVisibleChanged(false)
        }
    }

    internal class AppInitializer(val app: Application) {
        init {
            // Runs on construction, so creating the initializer sets the global application.
            KitGlobals.application = app
        }
    }
}
