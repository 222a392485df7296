/*
 * Floating entry view for the kit. It places itself at the float-icon position with wrap-content
 * size, lays its root out again on refresh, draws a round colored button and opens the tool panel
 * on click. Each overridden method first asks PatchProxy, through the class's ChangeQuickRedirect,
 * whether a redirect handles the call, and returns early if so.
 */
package app.welsatix.entry

import android.content.Context
import android.content.Intent
import com.ralsavex.zzkit.core.ui.WelsaTixActivity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.ralsavex.zzkit.entry.kitview.FloatingLayout

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import app.kit.viewmanager.KitViewLayoutParams
import app.kit.viewmanager.KitViewLayoutUtil

@NBSInstrumented
class KitViewImpl : AbsZZKitView() {

    override fun setupLayoutParams(params: KitViewLayoutParams) {
        if (PatchProxy.proxy(arrayOf<Any>(params), this@KitViewImpl, changeQuickRedirect, false, 33671, arrayOf<Class<*>>(KitViewLayoutParams::class.java), Void.TYPE).isSupported) {
            return
        }
        // Position is read from rootLayout once, when the params are set up, and is not tracked
        // afterwards.
        params.posX = KitViewLayoutUtil.getFloatIconPosX(rootLayout)
        params.posY = KitViewLayoutUtil.getFloatIconPosY(rootLayout)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun refreshLayout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@KitViewImpl, changeQuickRedirect, false, 33672, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.refreshLayout()
        // super.refreshLayout runs first. The requestLayout step has its own redirect check on
        // AbsZZKitView's slot, and nothing is requested while rootLayout is null.
        if (!PatchProxy.proxy(arrayOf<Any>(), this@KitViewImpl, AbsZZKitView.changeQuickRedirect, false, 33651, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            rootLayout?.requestLayout()
        }
    }

    /**
     * 入口按钮创建前的准备（入口按钮无需额外准备）
     */
    fun onCreate(context: Context) {
    }

    /**
     * 入口按钮：一个 48dp 的圆形色块
     */
    fun createView(context: Context, rootView: FloatingLayout): View {
        // Converts dp to px with truncation: density 2.75 gives 48 * 2.75 = 132 px, and density
        // 1.5 gives 72 px.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FF6F00"))
            }
        }
    }

    /**
     * 点击入口按钮打开工具面板
     */
    fun initClickListener(rootView: FloatingLayout) {
        // Registers one shared listener instance, so every root layout passed here gets the same
        // click handler.
        rootView.setOnClickListener(WelsaTixClickListener.INSTANCE)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
