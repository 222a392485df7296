/*
 * Keeps floating kit views for each activity. launchKitView creates the requested view class,
 * attaches it and records its KitViewInfo. It then adds the view's root layout to a shared
 * full-screen FrameLayout, which getContentLayout creates on the activity's decor view the first
 * time it is needed. viewsByActivity holds live views keyed by activity and then by tag, while
 * viewInfos keeps launch details keyed by tag. closeKitView removes the entry view from every
 * activity and drops its info.
 */
package app.kit.viewmanager

import com.meituan.robust.ChangeQuickRedirect

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import app.welsatix.KitGlobals
import app.welsatix.activity.ActivityHelper
import app.welsatix.activity.ScreenCutoutUtils
import app.welsatix.entry.KitViewImpl
import app.kit.util.kClassName
import app.res.KitIds
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import com.ralsavex.zzkit.entry.viewmanager.ZZKitFrameLayout
import com.ralsavex.zzkit.entry.viewmanager.ZZKitManager
import java.lang.ref.WeakReference

internal class KitViewManager : BaseKitManager() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 所有kitview
     */
    internal val viewsByActivity: MutableMap<Activity, MutableMap<String, AbsZZKitView>> = ArrayMap()
    /**
     * 可用的 kitview 信息
     */
    val viewInfos: MutableMap<String, KitViewInfo> = ArrayMap()

    /**
     * The shared entryShown flag follows showEntry on each attach, so it is only true when the
     * entry view was launched.
     */
    override fun onActivityAttached(activity: Activity?) {
        if (ZZKitManager.showEntry) {
            launchKitView(ZZKitIntent(KitViewImpl::class.java))
            ZZKitManager.entryShown = true
        } else {
            ZZKitManager.entryShown = false
        }
    }

    override fun closeKitView() {
        val key: String = KitViewImpl::class.kClassName
        // Only the entry view, keyed by its class name, is removed; other views in each activity's
        // map stay.
        viewsByActivity.keys.forEach { activity ->
            val map: MutableMap<String, AbsZZKitView>? = viewsByActivity[activity]
            map?.get(key)?.let { kitView ->
                kitView.rootLayout?.let {
                    it.visibility = View.GONE
                    //从 decorView 移除
                    (getContentLayout(kitView.activityRef?.get() ?: ActivityHelper.getCurrentActivity()!!)).removeView(it)
                }
                getDecorView2(activity).requestLayout()
                kitView.detachView()
                map.remove(key)
            }
        }

        if (viewInfos.containsKey(key)) {
            viewInfos.remove(key)
        }
    }

    /**
     * A null or debug activity only creates the view to record its info, with no attach or layout;
     * otherwise a view already stored under the same tag in that activity is shown again instead
     * of made twice.
     */
    fun launchKitView(kitIntent: ZZKitIntent) {
        try {
            //根据Activity 是否为空
            if (kitIntent.activity == null || KitActivityCheck.isDebugActivity(kitIntent.activity!!)) {
                val kitView: AbsZZKitView = kitIntent.targetClass.newInstance()
                kitView.setLaunchMode(kitIntent.mode)
                kitView.savedState = kitIntent.bundle
                kitView.tag = kitIntent.tag
                //缓存信息
                viewInfos[kitView.tag] = createViewInfo(kitView)
            } else {
                //2 从Map集合中找到当前Activity的集合
                val views: MutableMap<String, AbsZZKitView> = viewsByActivity[kitIntent.activity]
                        ?: LinkedHashMap<String, AbsZZKitView>().apply { viewsByActivity[kitIntent.activity!!] = this }
                //是否已经存在了
                val oldView: AbsZZKitView? = views[kitIntent.tag]
                // For example, two default launches of KitViewImpl in one activity share the
                // class-name tag, so the second launch reuses the first view.
                if (oldView != null) {
                    // show
                    oldView.show(kitIntent.tag, true)
                    return
                }


                //0 创建View
                val kitView: AbsZZKitView = kitIntent.targetClass.newInstance()
                kitView.setLaunchMode(kitIntent.mode)

                kitView.savedState = kitIntent.bundle
                kitView.tag = kitIntent.tag
                //设置Activity弱引用
                kitView.activityRef = WeakReference(kitIntent.activity)
                // The view is attached with the application context before its info is cached and
                // its layout is added.
                kitView.attachView(appContext())

                //缓存信息
                viewInfos[kitView.tag] = createViewInfo(kitView)

                // 1 添加到当前decorView
                if (kitView.layoutParams != null && kitView.rootLayout != null) {
                    // A view that lacks layout params or a root layout is still stored in the map
                    // but never shown.
                    kitIntent.activity?.let {
                        (getContentLayout(it)).addView(kitView.rootLayout, kitView.layoutParams!!)
                    }
                }
                // 2 保存到Map 集合
                views[kitView.tag] = kitView
            }
        } catch (e: Exception) {
            // Any failure, such as a class without a no-arg constructor, is printed and the launch
            // is dropped.
            e.printStackTrace()
        }
    }

    private fun createViewInfo(kitView: AbsZZKitView): KitViewInfo {
        return KitViewInfo(kitView.javaClass, kitView.tag, kitView.launchState.launchMode, kitView.savedState)
    }

    private fun appContext(): Context {
        return KitGlobals.application!!
    }

    fun getDecorView2(activity: Activity): ViewGroup {
        return activity.window.decorView as ViewGroup
    }

    /**
     * An activity with no views, including null, gives an empty map.
     */
    fun getViews(activity: Activity?): Map<String, AbsZZKitView> {
        return viewsByActivity[activity] ?: emptyMap()
    }

    /**
     * The lookup by fixed id means all views of one activity share one container, created once per
     * decor view.
     */
    private fun getContentLayout(activity: Activity): FrameLayout {
        val decorView: ViewGroup = getDecorView2(activity)
        val cView = decorView.findViewById<FrameLayout>(KitIds.qa_kit_contentview_id)
        if (cView != null) {
            return cView
        }
        //add
        val contentView = ZZKitFrameLayout(appContext(), 100)
        contentView.setOnKeyListener(KitKeyListener(this, activity))
        contentView.clipChildren = false
        contentView.clipToPadding = false

        contentView.id = KitIds.qa_kit_contentview_id
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The margins keep the container clear of the status and navigation bars; an exception
        // leaves any margin not yet set at zero.
        try {
            if (ScreenCutoutUtils.isStatusBarShown(activity)) {
                lp.topMargin = ScreenCutoutUtils.getStatusBarHeight()
            }

            if (ScreenCutoutUtils.hasNavigationBar() && ScreenCutoutUtils.isNavigationBarShown(activity)) {
                lp.bottomMargin = ScreenCutoutUtils.getNavigationBarHeight()
            }
        } catch (ignored: Exception) {

        }

        lp.gravity = Gravity.BOTTOM
        contentView.layoutParams = lp
        // 添加到顶部
        decorView.addView(contentView)
        return contentView
    }
}
