/*
 * Compares two nullable lists of MinePersonalCenterVo for DiffUtil. Items match by postId, and
 * contents match only when postId and isApprove both agree. A changed isApprove produces a Bundle
 * payload so the row can be partly rebound. A null list counts as size zero. Each override first
 * calls PatchProxy with changeQuickRedirect and returns the proxied result when it reports
 * isSupported; otherwise the body below runs.
 */
package com.ralsavex.zennolio.business.mine.util

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo

class MinePeersDiffCallback(
    private val oldList: List<MinePersonalCenterVo>?,
    private val newList: List<MinePersonalCenterVo>?
) : DiffUtil.Callback() {

    companion object {
        /**
         * Bundle key for the new isApprove value, written by getChangePayload and read back when
         * the row is partly rebound.
         */
        const val KEY_IS_THUMB = "key_is_thumb"
        // 点赞数
        const val KEY_THUMB_NUM = "key_thumb_num"

        /**
         * Static and shared by every instance; PatchProxy reads it before each method body below.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOldListSize(): Int {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            7911,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // A null old list reports 0, so DiffUtil treats every new item as an insertion.
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            7912,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            7913,
            arrayOf(
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
            ), Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Identity rests on postId alone; two items whose postId is null on both sides compare as
        // the same item.
        return oldList?.get(oldItemPosition)?.postId == newList?.get(newItemPosition)?.postId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            7914,
            arrayOf(
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
            ), Boolean::class.javaPrimitiveType
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The !! reads run only after the postId check passes. isApprove is the only content field
        // compared, so a change to approveCount alone does not count as a content change.
        return oldList?.get(oldItemPosition)?.postId == newList?.get(newItemPosition)?.postId &&
                oldList!![oldItemPosition].isApprove == newList!![newItemPosition].isApprove
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(oldItemPosition, newItemPosition),
            this,
            changeQuickRedirect,
            false,
            7915,
            arrayOf(
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
            ), Any::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result
        }
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        // 仅点赞状态变化时下发局部刷新数据
        return run {
            val diffBundle = Bundle()
            // Keys are added only on an isApprove change, and each key only when the new item's
            // value is non-null.
            if (oldItem?.isApprove != newItem?.isApprove) {
                newItem?.isApprove?.let { diffBundle.putBoolean(KEY_IS_THUMB, it) }
                // approveCount is stored as the string form of its toInt() value, so the payload
                // carries a whole number.
                newItem?.approveCount?.let { diffBundle.putString(KEY_THUMB_NUM, it.toInt().toString()) }
            }
            // An empty bundle becomes null, so DiffUtil sends no payload and the row gets a full
            // bind.
            if (diffBundle.size() == 0) null else diffBundle
        }
    }
}
