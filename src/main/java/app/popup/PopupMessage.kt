/*
 * Carries one popup request and holds its owning Activity only through a weak reference, so the
 * message does not keep that page alive.
 */
package app.popup

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 弹层消息
 */
class PopupMessage {
    /**
     * 归属页面（弱引用，避免泄漏）。
     */
    var parent: WeakReference<Activity>? = null
    /** 目标位置索引 */
    var position: Int = 0
    /** 弹层类型 */
    var popupType: Int? = 0
    /** 目标是否显示 */
    var isTargetShow: Boolean = false
    /** 回调 */
    lateinit var callback: Runnable

    /**
     * The callback must be assigned before this runs, since reading an unset lateinit property
     * throws.
     */
    override fun toString(): String = buildString {
        append("PopupMessage(")
        append("parent=").append(parent)
        append(", position=").append(position)
        append(", popupType=").append(popupType)
        // priority, isShow, isDelayShow, id, isGeneralWindow and desc are fixed literals here, not
        // fields.
        append(", priority=").append(0)
        append(", isShow=").append(true)
        append(", isDelayShow=").append(false)
        append(", id=").append(null as String?)
        append(", isGeneralWindow=").append(null as Any?)
        append(", desc=").append(null as String?)
        append(", isTargetShow=").append(isTargetShow)
        append(", callback=").append(callback)
        append(')')
    }
}
