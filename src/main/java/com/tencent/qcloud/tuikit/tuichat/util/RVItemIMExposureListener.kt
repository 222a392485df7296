/*
 * Tracks which custom message rows in a RecyclerView have been seen and reports them through
 * IOnExposureListener. Checks run once after the first layout that has children, and again on
 * every scroll callback. Each visible row whose holder yields a non-empty message id not seen
 * before is recorded, its adapter position is queued and onExposure is called. The queue is handed
 * to onUpload only while the scroll state is idle, and it is emptied when onUpload returns true.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.ClueMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.CommodityMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.GroupApplyInviteMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.GroupApplyMessageHolder
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.GroupInviteMessageHolder

// im消息曝光监听：按消息 id 去重，记录可见自定义消息项的 adapter position 并在空闲时上报
class RVItemIMExposureListener(private val mRecyclerView: RecyclerView, private val mExposureListener: IOnExposureListener?) {

    interface IOnExposureListener {
        /**
         * position 为曝光消息项的 adapter position
         */
        fun onExposure(position: Int)
        // 返回是否上报成功，成功后清空待上报列表
        fun onUpload(exposureList: List<Int>?): Boolean
    }

    /**
     * Starts at 0, which equals RecyclerView.SCROLL_STATE_IDLE, so an upload can happen before any
     * scroll.
     */
    private var mScrollState = 0
    /**
     * Holds the ids already exposed, used to skip duplicates. It keeps growing until clear() is
     * called.
     */
    private val mExposureList: MutableList<String> = ArrayList()
    /**
     * Holds positions waiting for upload. onUpload receives this same list, which is later
     * cleared, so a reference kept by the callback will be emptied.
     */
    private val mUploadList: MutableList<Int> = ArrayList()

    var isEnableExposure = true
    /**
     * A one-shot flag for the global layout check; it is set false after the first layout that has
     * children.
     */
    var mCheckChildViewExposure = true
    /**
     * Reused for every child instead of allocating a new Rect each time.
     */
    private val mViewVisible = Rect()

    private fun checkExposure(childView: View): Boolean {
        // 检查状态
        val holder = mRecyclerView.getChildViewHolder(childView)
        // Only these five holder types yield an id; any other holder, or a missing id, gives ""
        // and is never exposed.
        val id = when (holder) {
            is GroupInviteMessageHolder ->
                holder.msgBean?.id?.toString() ?: ""

            is CommodityMessageHolder ->
                holder.getMsgBean()?.id?.toString() ?: ""

            is ClueMessageHolder ->
                holder.msgBean?.id?.toString() ?: ""

            is GroupApplyMessageHolder ->
                holder.msgBean?.id?.toString() ?: ""

            is GroupApplyInviteMessageHolder ->
                holder.msgBean?.id?.toString() ?: ""

            else -> {
                ""
            }
        }

        val position = mRecyclerView.getChildAdapterPosition(childView)

        // NO_POSITION (-1) rows are skipped. A message is recorded only the first time it is seen,
        // so its queued position is the one from that first sighting, even if items shift later.
        if (position >= 0 && !id.isNullOrEmpty() && !mExposureList.contains(id)) {
            mExposureList.add(id)
            mUploadList.add(position)

            mExposureListener?.onExposure(position)
            return true
        }
        return false
    }

    private fun uploadList() {
        // Nothing is sent while the list is moving or when the queue is empty.
        if (mScrollState != RecyclerView.SCROLL_STATE_IDLE || mUploadList.size <= 0) {
            return
        }

        // With no listener the result is false, so the queue is kept.
        val result = mExposureListener?.onUpload(mUploadList) ?: false

        if (result) {
            mUploadList.clear()
        }
    }

    fun checkChildExposeStatus() {
        if (!isEnableExposure) {
            return
        }

        val childCount = mRecyclerView.childCount
        if (childCount == 0) {
            return
        }

        var childView: View?
        for (i in 0 until childCount) {
            childView = mRecyclerView.getChildAt(i)
            if (childView == null) {
                continue
            }

            // getLocalVisibleRect returns false when the child is completely clipped.
            if (!childView.getLocalVisibleRect(mViewVisible)) {
                continue
            }
            if (mViewVisible.height() <= 0 || mViewVisible.top >= mRecyclerView.bottom) {
                continue
            }

            // The return value is ignored; the exposure is already recorded inside checkExposure.
            checkExposure(childView)
        }
    }

    // 清理后同一消息可再次曝光
    fun clear() {
        // Because the id set is also emptied, messages already seen can be exposed again.
        mUploadList.clear()
        mExposureList.clear()
    }

    init {
        // 检查是否添加了 View
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener{
            // This listener is never removed and fires on every layout pass, so the flag is what
            // limits the work to a single run.
            if (mRecyclerView.childCount == 0 || !mCheckChildViewExposure) {
                return@addOnGlobalLayoutListener
            }
            checkChildExposeStatus()
            // Sends the initial exposures at once if the list is idle.
            uploadList()

            mCheckChildViewExposure = false
        }

        // 滚动状态变化
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
                // Runs on every state change but only sends once the new state is idle.
                uploadList()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isEnableExposure) {
                    return
                }
                // Positions collected during the scroll are sent later, when the scroll state
                // becomes idle.
                checkChildExposeStatus()
            }
        })
    }
}
