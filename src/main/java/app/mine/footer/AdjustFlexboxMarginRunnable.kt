/*
 * Moves the profile header's flexbox row so it starts just right of the head layout. When run, it
 * reads the head layout's current width, adds 12 dp as converted by dpToPx, and writes the sum
 * back as the flexbox's left margin.
 */
package app.mine.footer

import android.widget.LinearLayout
import app.base.util.ServiceRegistry
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView

class AdjustFlexboxMarginRunnable(val infoView: MinePersonalInfoView) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(infoView),  null,  MinePersonalInfoView.changeQuickRedirect,  true,  8139,  arrayOf(MinePersonalInfoView::class.java),  Void.TYPE).isSupported) {
             return
        }
        val layoutParams =
                infoView.binding.headView.flexboxLayout.layoutParams as LinearLayout.LayoutParams

        // The margin follows rlHead's width at run time, which is 0 before layout. For example, a
        // width of 180 px plus a dpToPx(12) result of 36 gives 216.
        layoutParams.leftMargin =
                infoView.binding.headView.rlHead.width +
                        ServiceRegistry.platformService.dpToPx(12.0f)
        // Assigning layoutParams again makes the view request a new layout, so the changed margin
        // is applied.
        infoView.binding.headView.flexboxLayout.layoutParams = layoutParams
    }
}
