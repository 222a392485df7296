/*
 * Relays a tap on one tab item to the tab layout's onItemClick callback. It passes the position
 * captured when this listener was created.
 */
package app.mine.footer

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MineTabLayout

class TabItemClickListener(
    val tabLayout: MineTabLayout,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // The type list uses Integer.TYPE so it matches the primitive Int position in the argument
        // array.
        if (PatchProxy.proxy(
                arrayOf<Any>(tabLayout, position, v),
                null as Any?,
                MineTabLayout.changeQuickRedirect,
                true,
                8162,
                arrayOf<Class<*>?>(
                    MineTabLayout::class.java,
                    Integer.TYPE,
                    View::class.java
                ),
                Void.TYPE as Class<*>
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // The callback is read at click time, so one set after this listener was created is still
        // used. When it is null, the tap is only tracked.
        val onItemClick = tabLayout.onItemClick
        if (onItemClick != null) {
            // The position comes from the constructor, not from v, so each tab needs its own
            // listener instance.
            onItemClick.onItemClick(null, position, 50000)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
