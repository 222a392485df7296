/*
 * Keeps popup messages in an ArrayList that is used as a queue: offer appends a non-null message
 * and then sorts the list, peek reads index 0, and poll removes index 0. Every method first passes
 * its numeric id and the shared changeQuickRedirect to PatchProxy, and if a redirect is supported
 * it returns the patched result without running the normal body. peek and poll read size, and poll
 * calls removeAt, so redirects on size or removeAt also change what those two return.
 */
package com.ralsavex.uilib.manager

import app.popup.PopupMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Collections
import java.util.Objects

class PopupMessageQueue : ArrayList<PopupMessage> {
    /**
     * The list starts with room for DEFAULT_INITIAL_CAPACITY (6) messages and still grows past
     * that as any ArrayList does.
     */
    constructor() : super(DEFAULT_INITIAL_CAPACITY) {}

    /**
     * 添加弹窗事件并重新排序
     *
     * @param element 弹窗事件
     * @return 是否添加成功
     */
    fun offer(element: PopupMessage?): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>(PopupMessage::class.java)
        val patchPrevious = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 30487, patchRedirectParams, Boolean::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as Boolean)
        }
        // A null message is rejected: offer returns false and neither adds nor sorts, so a queue
        // holding 3 messages still holds 3.
        return if (element != null) {
            val added = add(element)
            // The whole list is sorted after every successful add, so n offers run n sorts. The
            // comparator body can itself be replaced through redirect id 30492, which is called
            // with a null receiver.
            Collections.sort(this) { b: PopupMessage?, a: PopupMessage? ->
                val patchRedirectParams2 = arrayOf<Class<*>?>(PopupMessage::class.java, PopupMessage::class.java)
                val patchPrevious2 = PatchProxy.proxy(arrayOf(b, a), null, changeQuickRedirect, true, 30492, patchRedirectParams2, Int::class.java)
                if (patchPrevious2.isSupported) {
                    return@sort (patchPrevious2.result as Int)
                }
                // If either compared element is null, the NullPointerException escapes from sort
                // and therefore from offer.
                Objects.requireNonNull(b)
                Objects.requireNonNull(a)
                0
            }
            // This returns the result of ArrayList.add, which is true, so a non-null element
            // yields true unless a redirect intervenes.
            added
        } else false
    }

    /**
     * 获取最优先的弹窗事件，且不移除
     *
     * @return 如果队列不为空，则返回队首对象，否则返回 null。
     */
    fun peek(): PopupMessage? {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30488, patchRedirectParams, PopupMessage::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as PopupMessage?)
        }
        // This reads size through the overridden getter, so redirect 30502 decides whether index 0
        // is read. An empty queue gives null instead of throwing.
        return if (size > 0) get(0) else null
    }

    /**
     * 获取最优先的弹窗事件，且移除
     *
     * @return 如果队列不为空，则返回队首对象，否则返回 null。
     */
    fun poll(): PopupMessage? {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30489, patchRedirectParams, PopupMessage::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as PopupMessage?)
        }
        // This goes through this class's removeAt, so its redirect 30496 can also supply poll's
        // result. Removing index 0 shifts every remaining message down one place.
        return if (size > 0) removeAt(0) else null
    }

    /**
     * Removes the first occurrence of the specified element from this queue
     * if it is present.  If this queue does not contain the element, it
     * is unchanged.
     */
    override fun remove(element: PopupMessage): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>(PopupMessage::class.java)
        val patchPrevious = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 30490, patchRedirectParams, Boolean::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as Boolean)
        }
        // Only the first element equal to the argument is removed, so a message offered twice
        // stays once until it is removed again.
        return super.remove(element)
    }

    override fun removeAt(index: Int): PopupMessage {
        val patchRedirectParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType!!)
        val patchPrevious = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 30496, patchRedirectParams, PopupMessage::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as PopupMessage)
        }
        return super.removeAt(index)
    }

    override fun indexOf(element: PopupMessage): Int {
        val patchRedirectParams = arrayOf<Class<*>?>(PopupMessage::class.java)
        val patchPrevious = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 30498, patchRedirectParams, Int::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as Int)
        }
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PopupMessage): Int {
        val patchRedirectParams = arrayOf<Class<*>?>(PopupMessage::class.java)
        val patchPrevious = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 30500, patchRedirectParams, Int::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as Int)
        }
        return super.lastIndexOf(element)
    }

    override fun contains(element: PopupMessage): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>(PopupMessage::class.java)
        val patchPrevious = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 30494, patchRedirectParams, Boolean::class.java)
        if (patchPrevious.isSupported) {
            return (patchPrevious.result as Boolean)
        }
        return super.contains(element)
    }

    override fun clear() {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30491, patchRedirectParams, Void.TYPE)
        if (patchPrevious.isSupported) {
            // When a redirect handles clear, the backing list is changed only as far as the patch
            // itself does.
            return
        }
        super.clear()
    }

    override val size: Int
        get() {
            val patchRedirectParams = arrayOf<Class<*>?>()
            val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30502, patchRedirectParams, Int::class.java)
            return if (patchPrevious.isSupported) {
                patchPrevious.result as Int
            } else super.size
        }

    companion object {
        const val DEFAULT_INITIAL_CAPACITY = 6
        /**
         * This is passed to every PatchProxy.proxy call in this class, so one value governs all of
         * its redirects.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
