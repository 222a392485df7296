/*
 * Compares two nullable lists of PeersMultiItem for RecyclerView's DiffUtil. Items are matched by
 * the contentId of their peersDataVo, and a matched pair counts as unchanged when isThumb agrees.
 * When a pair has changed, a Bundle payload carries the new thumb state and count, so a bound
 * holder can update just those views. Each override first asks PatchProxy when the shared
 * changeQuickRedirect is set and returns that result if it is supported; otherwise it runs its own
 * body. DiffUtil calls the size methods first, then areItemsTheSame, then areContentsTheSame for
 * matched pairs, and getChangePayload only for pairs whose contents differ.
 */
package com.ralsavex.zennolio.business.peers.utils

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.peers.item.PeersMultiItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersDiffCallback(
    private val oldList: MutableList<PeersMultiItem>?,
    private val newList: MutableList<PeersMultiItem>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(), this,
                changeQuickRedirect, false, 8857, arrayOf(),
                Int::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Int
            }
        }
        // A null list counts as empty, so a null old list diffs as a plain insertion of every new
        // item.
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(), this,
                changeQuickRedirect, false, 8858, arrayOf(),
                Int::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Int
            }
        }
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(
        oldItemPosition: Int, newItemPosition: Int,
    ): Boolean {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition),
                this, changeQuickRedirect, false, 8859,
                arrayOf(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType),
                Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
        }
        // A null list gives a null id instead of throwing, but an out-of-range position still
        // throws from get.
        val contentId1 = oldList?.get(oldItemPosition)?.peersDataVo?.contentId
        val contentId2 = newList?.get(newItemPosition)?.peersDataVo?.contentId
        // Two items whose peersDataVo or contentId are both null compare equal, so they are
        // treated as the same item.
        return contentId1 == contentId2
    }

    override fun areContentsTheSame(
        oldItemPosition: Int, newItemPosition: Int,
    ): Boolean {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition),
                this, changeQuickRedirect, false, 8860,
                arrayOf(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType),
                Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
        }
        // Only isThumb is compared, so a change in thumbsNum alone, or in any other field, leaves
        // the pair marked unchanged and no payload is asked for.
        return oldList!![oldItemPosition].peersDataVo?.isThumb == newList!![newItemPosition].peersDataVo?.isThumb
    }

    //点赞的handlePayload 处理一下
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition),
                this, changeQuickRedirect, false, 8861,
                arrayOf(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType), Any::class.java)
            if (result.isSupported) {
                return result.result
            }
        }
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        // The bundle is filled only when isThumb differs; if it stays empty, null is returned and
        // the holder gets a full rebind.
        val diffBundle = Bundle()
        //点赞
        if (oldItem?.peersDataVo?.isThumb != newItem?.peersDataVo?.isThumb) {
            // Example: old isThumb false and new true with thumbsNum "12" gives key_is_thumb=true
            // and key_thumb_num="12". A null thumbsNum leaves out the count key only.
            newItem?.peersDataVo?.let { diffBundle.putBoolean(KEY_IS_THUMB, it.isThumb) }
            newItem?.peersDataVo?.thumbsNum?.let {
                diffBundle.putString(KEY_THUMB_NUM,
                    it)
            }
        }

        //局部刷新
        return if (diffBundle.size() == 0) null else diffBundle
    }

    companion object {
        /**
         * These keys are the contract with whatever code reads the payload bundle in the holder.
         */
        const val KEY_IS_THUMB = "key_is_thumb"
        const val KEY_THUMB_NUM = "key_thumb_num"
        /**
         * This field is static and shared by every instance; while it is null, each method runs
         * its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
