/*
 * Keeps an activity's content root sized to the part of the window left visible, so content is not
 * hidden behind the soft keyboard. Construction registers a global-layout listener, built from
 * this instance, on the tree observer of the android.R.id.content view, and the add and remove
 * methods register and unregister it again. possiblyResizeChildOfContent reads the visible display
 * frame into the shared visibleRect, compares its bottom with lastVisibleHeight, and on a change
 * writes that bottom into the first child's layout params and requests layout. Every accessor and
 * lazy initializer first offers the call to PatchProxy and returns the patch result when
 * isSupported is set.
 */
package com.ralsavex.zennolio.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util2.KeyboardLayoutListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 通过全局布局监听处理软键盘弹起时内容区域的布局问题
 */
class AndroidBug5497Workaround(activity: Activity) {

    /**
     * Shared by every instance, and each proxy call below passes it, so setting it affects all
     * instances at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resolved once, on first access to contentView. A null result is cached too, so later calls
     * never look again; this happens when there is no content view or it is not a ViewGroup.
     */
    private val contentViewLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13430,
            arrayOf(),
            ViewGroup::class.java
        ).run {
            if (isSupported) {
                return@lazy result as ViewGroup?
            }
        }
        activity.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    private val rootViewLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13432,
            arrayOf(),
            View::class.java
        ).run {
            if (isSupported) {
                return@lazy result as View?
            }
        }
        // Only the first child is resized. With no content view or no children this stays null,
        // and resizing then does nothing.
        contentView?.getChildAt(0)
    }

    /**
     * The params object is captured on the first resize, and every later height write goes to that
     * same object.
     */
    internal val rootViewLayoutLazy = lazy {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13434,
            arrayOf(),
            ViewGroup.LayoutParams::class.java
        ).run {
            if (isSupported) {
                return@lazy result as ViewGroup.LayoutParams?
            }
        }
        rootView?.layoutParams
    }
    /**
     * A single listener instance, so the add and remove calls below always refer to the same
     * object.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = KeyboardLayoutListener(this)
    /**
     * Holds the last visible bottom seen. Starting at 0 means the first layout pass with a nonzero
     * bottom always resizes.
     */
    internal var lastVisibleHeight = 0
    /**
     * Reused on every pass rather than allocated per call, and it holds the last frame read.
     */
    internal val visibleRect = Rect()
    val contentView: ViewGroup?
        get() {
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13421,
                arrayOf(),
                ViewGroup::class.java
            ).run {
                if (isSupported) {
                    return result as ViewGroup?
                }
            }
            return contentViewLazy.value
        }

    val rootView: View?
        get() {
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13422,
                arrayOf(),
                View::class.java
            ).run {
                if (isSupported) {
                    return result as View?
                }
            }
            return rootViewLazy.value
        }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so layoutListener above
     * is already built when it is registered here.
     */
    init {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /** Listens to layout changes again (once), after removeGlobalLayoutListener. */
    fun addGlobalLayoutListener() {
        // Without a content view there is nothing to observe, so the call does nothing.
        val observer = contentView?.viewTreeObserver ?: return
        // Removing first keeps repeated calls from registering the same listener twice.
        observer.removeOnGlobalLayoutListener(layoutListener)
        observer.addOnGlobalLayoutListener(layoutListener)
    }

    /** Stops listening to layout changes, e.g. while the screen is paused. */
    fun removeGlobalLayoutListener() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /** Fits the content's root to the window's visible height whenever that height changes (the keyboard shows or hides). */
    fun possiblyResizeChildOfContent() {
        val contentView = contentView ?: return
        contentView.getWindowVisibleDisplayFrame(visibleRect)
        // The bottom is used rather than the height: it is the visible frame's lower edge in
        // window coordinates. For example, on a 2400-pixel window with a 900-pixel keyboard it is
        // 1500, and that becomes the root's height.
        val visibleHeight = visibleRect.bottom
        // Only a change triggers work, so layout passes with an unchanged frame don't request
        // layout again.
        if (visibleHeight != lastVisibleHeight) {
            lastVisibleHeight = visibleHeight
            rootViewLayoutLazy.value?.let { params ->
                params.height = visibleHeight
                // Setting the params alone doesn't re-measure, so requestLayout makes the new
                // height take effect.
                rootView?.requestLayout()
            }
        }
    }
}
