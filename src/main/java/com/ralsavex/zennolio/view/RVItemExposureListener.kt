/*
 * Tracks which adapter positions of a RecyclerView have become visible and batches them for
 * upload. Each scroll event runs checkExposure, which records every newly visible position once in
 * both exposedPositions and pendingPositions and notifies the callback. When the scroll state
 * becomes idle, uploadExposure passes the pending positions to the callback and clears them only
 * if it returns true. exposedPositions keeps each position from firing again until resetExposure
 * or removePosition.
 */
package com.ralsavex.zennolio.view

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Item 曝光监听
 */
class RVItemExposureListener @JvmOverloads constructor(
    val recyclerView: RecyclerView,
    val callback: ExposureCallback?
) {
    var scrollState = RecyclerView.SCROLL_STATE_IDLE
    val exposedPositions = mutableListOf<Int>()
    val pendingPositions = mutableListOf<Int>()
    var exposureEnabled = true
    var layoutReady = true
    val visibleRect = Rect()

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs only for the first global layout: layoutReady becomes false if that layout has
            // no children, then the listener removes itself.
            override fun onGlobalLayout() {
                layoutReady = recyclerView.childCount > 0
                val vto = recyclerView.viewTreeObserver
                if (vto.isAlive) vto.removeOnGlobalLayoutListener(this)
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                // Called on every state change, but uploadExposure returns early unless the new
                // state is idle.
                uploadExposure()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!exposureEnabled) return
                checkExposure()
            }
        })
    }

    /**
     * 检查曝光
     */
    fun checkExposure() {
        if (!exposureEnabled) return

        val childCount = recyclerView.childCount
        if (childCount == 0) return

        for (i in 0 until childCount) {
            val itemView = recyclerView.getChildAt(i) ?: continue
            // False when no part of the view is visible; visibleRect is reused across children.
            if (!itemView.getLocalVisibleRect(visibleRect)) continue
            val visibleHeight = visibleRect.height()

            // 已经滑出屏幕
            if (visibleHeight <= 0 || visibleRect.top >= recyclerView.bottom) {
                continue
            }

            val position = recyclerView.getChildAdapterPosition(itemView)
            // Negative when the view has no adapter position, so it is skipped.
            if (position < 0) continue

            // 未曝光过
            if (position !in exposedPositions) {
                exposedPositions.add(position)
                pendingPositions.add(position)
                callback?.onExposure(position)
            }
        }
    }

    /**
     * 重置曝光
     */
    fun resetExposure() {
        pendingPositions.clear()
        exposedPositions.clear()
    }

    fun removePosition(position: Int) {
        // Removes by value, not index, so the position can be exposed and reported again.
        pendingPositions.remove(position)
        exposedPositions.remove(position)
    }

    fun uploadExposure() {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        if (pendingPositions.size <= 0) return

        // With no callback the result is false, so pending positions are kept for a later attempt.
        val success = callback?.onUpload(pendingPositions) ?: false
        if (success) pendingPositions.clear()
    }

    interface ExposureCallback {
        fun onExposure(position: Int)
        fun onUpload(exposureList: List<Int>?): Boolean
    }
}
