/*
 * Gives a view an outline shaped as a rounded rectangle covering its full bounds, with the radius
 * taken from a HeroRelativeLayout.
 */
package app.countdown

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.view.HeroRelativeLayout

class RoundOutlineProvider(private val layout: HeroRelativeLayout) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(view, outline), this, patch, false, 14125,
                arrayOf<Class<*>>(View::class.java, Outline::class.java),
                Void.TYPE).isSupported
        ) {
            return
        }
        // The radius is read on each call. For example, a 200×100 view with cornerRadius 16 gets
        // corners of 16f. Clipping also needs clipToOutline on the view.
        outline.setRoundRect(0, 0, view.width, view.height, layout.cornerRadius.toFloat())
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
