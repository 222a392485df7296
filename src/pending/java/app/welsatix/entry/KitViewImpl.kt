package app.welsatix.entry

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import app.kit.viewmanager.KitViewLayoutParams
import app.kit.viewmanager.KitViewLayoutUtil

@NBSInstrumented
class KitViewImpl : AbsZZKitView() {

    override fun onLayoutParams(params: KitViewLayoutParams) {
        if (PatchProxy.proxy(arrayOf<Any>(params), this@KitViewImpl, changeQuickRedirect, false, 33671, arrayOf<Class<*>>(KitViewLayoutParams::class.java), Void.TYPE).isSupported) {
            return
        }
        params.x = KitViewLayoutUtil.calcX(frame)
        params.y = KitViewLayoutUtil.calcY(frame)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun refresh() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@KitViewImpl, changeQuickRedirect, false, 33672, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.refresh()
        if (!PatchProxy.proxy(arrayOf<Any>(), this@KitViewImpl, AbsZZKitView.changeQuickRedirect, false, 33651, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            frame?.requestLayout()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
