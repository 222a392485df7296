/*
 * Manages floating kit views across activities by delegating to a KitViewManager that is created
 * on first use. Callers reach it through one lazily built instance. It keeps two position stores:
 * viewsByTag in the companion holds launch positions per tag, and viewsByKey holds last positions
 * per key for each instance. On resume, views are attached directly to the app's launcher
 * activity; for other activities recorded as RESUME, stored view infos are relaunched or
 * still-attached views are reshown. onActivityResumed, releaseViews, destroyViews,
 * removeActivityViews and notifyViewsStopped first give PatchProxy two chances to take the call,
 * through this class's redirect and then KitViewManager's, and return if either does.
 */
package com.ralsavex.zzkit.entry.viewmanager

import android.app.Activity
import android.graphics.Point
import app.welsatix.activity.ActivityHelper
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import android.view.View
import androidx.collection.ArrayMap
import app.welsatix.activity.VersionPattern
import app.welsatix.entry.KitViewImpl
import app.welsatix.entry.LocationHolder
import app.kit.viewmanager.BaseKitManager
import app.kit.viewmanager.KitViewManager
import app.kit.viewmanager.LastViewPosInfo
import app.kit.viewmanager.ZZKitIntent
import app.debug.kit.res.KitIds
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zzkit.core.base.DebugActivity
import java.util.Objects

/**
 * @description  ZZKitView管理类
 */
class ZZKitViewManager {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keyed by view tag. Because it lives in the companion, it is shared by all instances and
         * is independent of any delegate.
         */
        @JvmField
        val viewsByTag: MutableMap<String, LocationHolder> = ArrayMap()

        /**
         * Kotlin's default lazy runs this once. A ZZKitViewManager supplied by PatchProxy at that
         * point is cached in place of a new one.
         */
        private val INSTANCE: ZZKitViewManager by lazy {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                35005,
                arrayOf(),
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager::class.java
            )
            if (result.isSupported) {
                return@lazy (result.result as com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager)
            }

            ZZKitViewManager()

        }

        /**
         * Consults companionChangeQuickRedirect, not changeQuickRedirect. A patched result is
         * returned without touching the cached INSTANCE.
         */
        fun getInstance(): com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.companionChangeQuickRedirect,
                false,
                35004,
                arrayOf(),
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager::class.java
            )
            if (result.isSupported) {
                return result.result as com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager
            }

            return INSTANCE
        }

        @JvmField
        public var companionChangeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 栈顶页面上的入口按钮，没有挂载时为 null
     */
    fun getEntryView(): AbsZZKitView? {
        // Returns null when there is no current activity or the delegate is not a KitViewManager.
        // Otherwise it looks up the entry view in that activity's views by KitViewImpl's class
        // name.
        val activity = ActivityHelper.getCurrentActivity() ?: return null
        return (delegate as? KitViewManager)?.getViews(activity)?.get(KitViewImpl::class.java.canonicalName ?: "")
    }

    /**
     * 记录 view 的上次位置信息
     */
    fun saveViewByKey(key: String, info: LastViewPosInfo) {
        // Not routed through PatchProxy; any earlier info under the same key is overwritten.
        viewsByKey[key] = info
    }

    /**
     * 按 tag 记下 view 的启动位置（左、上边距）
     */
    fun saveViewPosByKey(key: String, leftMargin: Int, topMargin: Int) {
        // Example: saving (10, 20) and then (30, 40) under one key creates one holder and then
        // moves its Point in place. A holder already returned by getViewByTag therefore sees (30,
        // 40).
        val holder = viewsByTag[key]
        if (holder == null) {
            viewsByTag[key] = LocationHolder(Point(leftMargin, topMargin))
        } else {
            holder.locationPoint.set(leftMargin, topMargin)
        }
    }

    /**
     * view 解除挂载后去掉它的启动位置
     */
    fun removeViewByTag(tag: String) {
        // Removing an unknown tag does nothing; afterwards getViewByTag returns null for that tag
        // unless patched.
        viewsByTag.remove(tag)
    }

    /**
     * 将恢复的activity传入，根据是否为启动页及其生命周期状态挂载ZZKitView
     * @param activity Activity?
     */
    fun onActivityResumed(activity: Activity?) {
        // First chance for a patch, through this manager's redirect.
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                35001,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The cast needs a KitViewManager; the getter creates one when the field is null.
        val delegate: KitViewManager = this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
        // Second chance for a patch, through KitViewManager's redirect with the delegate as the
        // target.
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                delegate,
                KitViewManager.changeQuickRedirect,
                false,
                35010,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Decides whether this resume counts as the app's first activity. Either step can be
        // replaced by a result from a VersionPattern patch.
        var isFirstActivityOfApp = PatchProxy.proxy(
            arrayOf<Any?>(activity),
            null,
            VersionPattern.changeQuickRedirect,
            true,
            34923,
            arrayOf(Activity::class.java),
            Boolean::class.javaPrimitiveType
        ).run {
            if (isSupported) {
                result as Boolean
            } else {
                val classifyActivityByVersion =
                    PatchProxy.proxy(
                        arrayOf<Any?>(activity),
                        null,
                        VersionPattern.changeQuickRedirect,
                        true,
                        34922,
                        arrayOf(Activity::class.java),
                        Boolean::class.javaPrimitiveType
                ).run {
                    if (isSupported) {
                        result as Boolean
                    } else {
                        // Compares component names as strings. The activity counts as the launcher
                        // only if getLaunchIntentForPackage returns an intent whose component
                        // equals the activity's own. No launch intent, or a null component, gives
                        // false. A null activity throws here.
                        val packageManager = activity!!.application.packageManager
                        val launchIntent = packageManager.getLaunchIntentForPackage(activity.packageName)

                        launchIntent?.let {
                            val launchClassName = it.component
                            val currentClass = activity.componentName

                            return@run if (launchClassName != null && currentClass.toString() == launchClassName.toString()) {
                                true
                            } else {
                                false
                            }
                        }
                        return@run false
                    }
                }

                // Also needs a lifecycle entry under the activity's canonical class name, with
                // isInvokeStopMethod false or null; with no entry the result is false. Example: a
                // launcher activity whose entry has isInvokeStopMethod = true yields false and
                // takes the branch below.
                ZZKitManager.getActivityLifecycleInfos()[activity!!::class.java.canonicalName]?.run {
                    classifyActivityByVersion && isInvokeStopMethod != true
                } ?: false
            }
        }

        // Launcher case: views are attached directly, except on a DebugActivity, and no stored
        // view infos are relaunched.
        if (isFirstActivityOfApp) {
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(activity),
                    delegate,
                    KitViewManager.changeQuickRedirect,
                    false,
                    35013,
                    arrayOf(Activity::class.java),
                    Void.TYPE
                ).isSupported && activity !is DebugActivity
            ) {
                delegate.onActivityAttached(activity)
            }
        } else {
            // Neither block below runs when the entry is missing, the status is not RESUME, or
            // isInvokeStopMethod is null. The two blocks exclude each other, because one needs
            // false and the other true.
            var statusInfo = ZZKitManager.getActivityLifecycleInfos()[activity!!::class.java.canonicalName]
            statusInfo?.run {
                if (lifeCycleStatus == ZZKitLifeCycleStatus.RESUME && isInvokeStopMethod == false &&
                    !PatchProxy.proxy(
                        arrayOf<Any?>(activity),
                        delegate,
                        KitViewManager.changeQuickRedirect,
                        false,
                        35014,
                        arrayOf(Activity::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    // Relaunches every stored view info as a new intent that carries its mode,
                    // bundle and tag, then attaches.
                    for (viewInfo in delegate.viewInfos.values) {
                        // 未开启时不恢复KitViewImpl
                        if (!ZZKitManager.debugMode && viewInfo.absZZKitViewClass == KitViewImpl::class.java) {
                            // With debugMode off, KitViewImpl infos are skipped and the flag is
                            // cleared. With it on, restoring one sets the flag. When no
                            // KitViewImpl info is stored, the flag is left as it was.
                            ZZKitManager.debugViewShown = false
                            continue
                        }
                        if (viewInfo.absZZKitViewClass == KitViewImpl::class.java) {
                            ZZKitManager.debugViewShown = true
                        }
                        val intent = ZZKitIntent(viewInfo.absZZKitViewClass)
                        intent.mode = viewInfo.mode
                        intent.bundle = viewInfo.bundle
                        intent.tag = viewInfo.tag
                        delegate.launchKitView(intent)
                    }
                    delegate.onActivityAttached(activity)
                }
            }
            statusInfo?.run {
                if (lifeCycleStatus == ZZKitLifeCycleStatus.RESUME && isInvokeStopMethod == true &&
                    !PatchProxy.proxy(
                        arrayOf<Any?>(activity),
                        delegate,
                        KitViewManager.changeQuickRedirect,
                        false,
                        35015,
                        arrayOf(Activity::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    // Views still held for this activity, keyed by tag, so they can be reshown
                    // rather than relaunched.
                    val viewsOfActivity = delegate.viewsByActivity[activity]
                    if (!delegate.viewInfos.isEmpty()) {
                        for (viewInfo in delegate.viewInfos.values) {
                            if (!ZZKitManager.debugMode && viewInfo.absZZKitViewClass == KitViewImpl::class.java) {
                                ZZKitManager.debugViewShown = false
                                continue
                            }
                            if (viewInfo.absZZKitViewClass == KitViewImpl::class.java) {
                                ZZKitManager.debugViewShown = true
                            }
                            // A view counts as existing only if it is found under the info's tag
                            // and still has a rootLayout.
                            val view = if (viewsOfActivity.isNullOrEmpty()) null else viewsOfActivity[viewInfo.tag]
                            // 已存在的ZZKitView直接重新显示
                            if (view?.rootLayout != null) {
                                // Example: a view under tag t that still has a rootLayout is made
                                // visible, repositioned by its tag and laid out again, and no
                                // second view is launched for t.
                                view.rootLayout?.visibility = View.VISIBLE
                                view.updatePosition(view.tag, true)
                                view.refreshLayout()
                                continue
                            }
                            // No usable view exists, so a fresh one is launched from the stored
                            // info.
                            val intent = ZZKitIntent(viewInfo.absZZKitViewClass)
                            intent.bundle = viewInfo.bundle
                            intent.mode = viewInfo.mode
                            intent.tag = viewInfo.tag
                            delegate.launchKitView(intent)
                        }
                    }
                    // Runs even when viewInfos is empty.
                    delegate.onActivityAttached(activity)
                }
            }
        }
    }

    /**
     * The setter is public, so assigning null makes the next read create a fresh KitViewManager.
     */
    var delegate: BaseKitManager? = null
        /**
         * Synchronized on this manager, so concurrent first reads create only one KitViewManager.
         * A patched result is returned without being stored in the field.
         */
        @Synchronized
        get() {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                35002,
                arrayOf(),
                BaseKitManager::class.java
            )
            if (result.isSupported) {
                return result.result as BaseKitManager?
            }

            if (field == null) {
                field = KitViewManager()
            }

            return field
        }

    /**
     * 根据tag返回ZZKitView启动位置信息
     * @param tag String
     * @return LocationHolder?
     */
    fun getViewByTag(tag: String): LocationHolder? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(tag),
            this,
            com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
            false,
            34983,
            arrayOf(String::class.java),
            LocationHolder::class.java
        )
        // One patch check only. Otherwise reads the shared viewsByTag, which gives null for an
        // unknown tag.
        return if (result.isSupported) {
            result.result as LocationHolder?
        } else viewsByTag[tag]
    }

    /**
     * One map per instance, unlike viewsByTag; written by saveViewByKey.
     */
    @JvmField
    val viewsByKey: MutableMap<String, LastViewPosInfo> = ArrayMap()

    /**
     * 根据key返回ZZKitView的上次位置信息
     * @param key String
     * @return LastViewPosInfo?
     */
    fun getViewByKey(key: String): LastViewPosInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(key),
            this,
            com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
            false,
            34985,
            arrayOf(String::class.java),
            LastViewPosInfo::class.java
        )
        return if (result.isSupported) {
            result.result as LastViewPosInfo?
        } else viewsByKey[key]
    }

    fun releaseViews() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                34996,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val delegate: KitViewManager = this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
        if (PatchProxy.proxy(
                arrayOf(),
                delegate,
                KitViewManager.changeQuickRedirect,
                false,
                35008,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Walks every activity's views. requireNonNull throws NullPointerException on a null view,
        // and nothing else is changed.
        val mapIterator = delegate.viewsByActivity.entries.iterator()
        while (mapIterator.hasNext()) {
            val mapIterator2 = mapIterator.next().value.entries.iterator()
            while (mapIterator2.hasNext()) {
                val entry = mapIterator2.next()
                Objects.requireNonNull(
                    entry.value
                )
            }
        }
    }

    fun destroyViews() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                34997,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val delegate: KitViewManager = this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
        if (PatchProxy.proxy(
                arrayOf(),
                delegate,
                KitViewManager.changeQuickRedirect,
                false,
                35009,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Same walk over every activity's views as releaseViews, with the same null check and no
        // other effect.
        val mapIterator = delegate.viewsByActivity.entries.iterator()
        while (mapIterator.hasNext()) {
            val mapIterator2 = mapIterator.next().value.entries.iterator()
            while (mapIterator2.hasNext()) {
                val entry = mapIterator2.next()
                Objects.requireNonNull(
                    entry.value
                )
            }
        }
    }

    fun removeActivityViews(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                34998,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val delegate: KitViewManager = this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                delegate,
                KitViewManager.changeQuickRedirect,
                false,
                35025,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null activity returns only after both patch checks.
        if (activity == null) {
            return
        }
        val conentView =
            activity.findViewById<View>(KitIds.qa_kit_contentview_id)
        // The kit content view is removed from the delegate's decor view only if it is present, so
        // a repeat call for the same activity skips this step.
        if (conentView != null) {
            val doorView = delegate.getDecorView2(activity)
            doorView.removeView(conentView)
        }
        // Each of the activity's views is detached before its entry is dropped.
        val mapIterator = delegate.getViews(activity).values.iterator()
        while (mapIterator.hasNext()) {
            mapIterator.next().detachView()
        }

        // With the entry gone, a later onActivityResumed for this activity finds no existing views
        // and relaunches them from viewInfos.
        delegate.viewsByActivity.remove(activity)
    }

    fun notifyViewsStopped(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                34999,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val delegate: KitViewManager = this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                delegate,
                KitViewManager.changeQuickRedirect,
                false,
                35016,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (activity == null) {
            return
        }
        // For a non-null activity, this only checks that each of its views is non-null; a null
        // view throws NullPointerException.
        val mapIterator = delegate.getViews(activity).values.iterator()
        while (mapIterator.hasNext()) {
            Objects.requireNonNull(
                mapIterator.next()
            )
        }
    }

    fun onActivityDestroyed(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager.changeQuickRedirect,
                false,
                35000,
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // After the patch check, only the delegate cast and the null check run.
        val delegate: KitViewManager =
            this.delegate as KitViewManager
        Objects.requireNonNull(delegate)
    }

}
