/*
 * Records which RecyclerView adapter positions have come into view and reports each one once
 * through ExposureCallback. checkExposure walks the attached children on every onScrolled and on
 * any outside call. Each newly visible position (adapter position minus the HeaderCountProvider
 * offset) goes into exposedPositions, which blocks repeats, and into pendingPositions, which holds
 * what has not been uploaded. uploadExposures passes pendingPositions to onUpload only while the
 * scroll state is idle, and empties it only when onUpload returns true. reset and removeExposure
 * clear the bookkeeping so positions can be reported again.
 */
package com.ralsavex.zennolio.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.countdown.ExposureLayoutListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 滚动列表曝光上传
 * 记录曝光过的位置
 *
 * 在item被加载或者滚动的时候通知曝光
 *
 */
class RVItemExposureListener @JvmOverloads constructor(
    val mRecyclerView: RecyclerView,
    val exposureCallback: ExposureCallback? = null,
    val headerCountProvider: HeaderCountProvider? = null
) {
    /**
     * Latest value from onScrollStateChanged; uploadExposures does nothing unless it is
     * SCROLL_STATE_IDLE.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /** 已经曝光过的位置列表 */
    private val exposedPositions: MutableList<Int> = mutableListOf()

    /** 待上传位置 */
    private val pendingPositions: MutableList<Int> = mutableListOf()

    /**
     * When false, onScrolled and checkExposure skip scanning.
     */
    private var exposureEnabled = true
    var ready = true

    /**
     * A single buffer reused for every child; each getLocalVisibleRect call overwrites it.
     */
    private val visibleRect = Rect()

    init {
        // An ExposureLayoutListener built with this instance is registered for global layout
        // passes, alongside the scroll listener below.
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            ExposureLayoutListener(
                this
            )
        )
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                if (PatchProxy.proxy(
                        arrayOf(
                            recyclerView,
                            Integer.valueOf(
                                newState
                            )
                        ), this, changeQuickRedirect, false, 14193, arrayOf<Class<*>?>(
                            RecyclerView::class.java, Integer.TYPE
                        ), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                // 滚动状态改变后尝试提交曝光
                uploadExposures()
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                if (PatchProxy.proxy(
                        arrayOf(
                            recyclerView, Integer.valueOf(
                                dx
                            ), Integer.valueOf(
                                dy
                            )
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        14194,
                        arrayOf(
                            RecyclerView::class.java, Integer.TYPE, Integer.TYPE
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                if (!exposureEnabled) {
                    return
                }
                // 滚动后检测曝光item
                checkExposure()
            }
        })
    }

    /** 检测曝光item */
    fun checkExposure() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14186,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (!exposureEnabled) {
            return
        }
        val count: Int = mRecyclerView.childCount
        if (count == 0) {
            return
        }
        for (i in 0 until count) {
            val child: View = mRecyclerView.getChildAt(i) ?: continue
            // getLocalVisibleRect returns false when no part of the child is on screen.
            if (!child.getLocalVisibleRect(visibleRect)) {
                continue
            }
            // Also skip children whose visible part has no height or whose visible top is at or
            // past mRecyclerView.bottom.
            if (visibleRect.height() <= 0 || visibleRect.top >= mRecyclerView.bottom) {
                continue
            }
            // The returned flag is not needed here, because exposeChild does its own
            // de-duplication.
            exposeChild(child)
        }
    }

    /** 曝光单个可见item, 首次曝光时返回true */
    private fun exposeChild(child: View): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                child
            ),
            this,
            changeQuickRedirect,
            false,
            14187,
            arrayOf(
                View::class.java
            ),
            Boolean::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val offset: Int = headerCountProvider?.getOffset() ?: 0
        val childAdapterPosition: Int = mRecyclerView.getChildAdapterPosition(child)
        // For example, with an offset of 2, the child at adapter position 5 is reported as 3;
        // header rows and NO_POSITION (-1) come out negative.
        val position = childAdapterPosition - offset
        // 位置无效 不做上报
        if (position < 0) {
            return false
        }
        // 已曝光 不做重复操作
        if (exposedPositions.contains(position)) {
            return false
        }
        // 添加到提交队列
        exposedPositions.add(position)
        // Kept in both lists: exposedPositions stops repeats, and pendingPositions waits for the
        // next idle upload.
        pendingPositions.add(position)
        // 曝光回调
        exposureCallback?.onExposure(position)
        return true
    }

    /** 重置曝光状态 */
    fun reset() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14188,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Pending positions are dropped here, not uploaded.
        pendingPositions.clear()
        exposedPositions.clear()
    }

    /** 清除指定位置的曝光标记 以便重新曝光 */
    fun removeExposure(position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    Integer.valueOf(position)
                ),
                this,
                changeQuickRedirect,
                false,
                14189,
                arrayOf<Class<*>>(Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // For a MutableList<Int>, remove(Int) removes the element equal to position, not the item
        // at that index; each list holds a position at most once.
        pendingPositions.remove(position)
        exposedPositions.remove(position)
    }

    /** 检测是否应该进行曝光提交 */
    fun uploadExposures() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14190,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Nothing is sent while the list is moving or when no positions are waiting.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || pendingPositions.size <= 0) {
            return
        }
        // The live list is passed, and it is cleared right after onUpload returns true. On false
        // (the default), or with no callback, the positions stay and go out again with newer ones
        // at the next idle.
        exposureCallback?.onUpload(pendingPositions)
            ?.takeIf { it }
            ?.run {
                // 清空待处理队列
                pendingPositions.clear()
            }
    }

    /**
     * onExposure runs once per newly seen position during a scan; onUpload's return value decides
     * whether pendingPositions is emptied.
     */
    interface ExposureCallback {
        /**
         * 遍历可见view时 该位置首次曝光时回调
         * @param position item所在位置
         */
        fun onExposure(position: Int)

        /**
         * 上报曝光
         * @return 是否提交成功 若成功 [pendingPositions] 会被清空
         */
        fun onUpload(exposureList: MutableList<Int>?): Boolean = false
    }

    /**
     * Read afresh for each exposed child, so a change in the offset applies from the next scan.
     */
    interface HeaderCountProvider {
        /**
         * @return item view位置偏移
         * 有头时该值 >0
         */
        abstract fun getOffset(): Int
    }

    companion object {
        /**
         * Patch hook shared by this class's methods and the scroll listener's callbacks; while it
         * is null, the normal bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
