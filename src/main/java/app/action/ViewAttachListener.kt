/*
 * Attach-state listener whose callbacks take no action on attach or detach.
 */
package app.action

import android.view.View

/** 视图 attach / detach 监听。 */
class ViewAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}
