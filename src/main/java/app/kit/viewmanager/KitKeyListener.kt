/*
 * Back-key listener for kit views in a window manager. On back it looks up the owner's views for
 * its activity. It returns false for every key, so the event is never consumed and still reaches
 * other handlers.
 */
package app.kit.viewmanager

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import java.util.Objects

/**
 * windowManager键盘返回键监听
 */
internal class KitKeyListener(val owner: KitViewManager, val activity: Activity) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val vs = owner.getViews(activity)
            if (!vs.isNullOrEmpty()) {
                //这里不需要移除windowManager上的view
                for (view in vs.values) {
                    Objects.requireNonNull(view)
                }
            }
        }
        return false //不消费返回
    }

}
