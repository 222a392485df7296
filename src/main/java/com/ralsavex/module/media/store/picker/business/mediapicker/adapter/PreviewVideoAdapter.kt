/*
 * Feeds a ViewPager2 with one video detail fragment per entry in data. Item ids come from the hash
 * of each video's display URI, and containsItem applies the same rule, so the pager can match
 * saved fragments to the current list.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.business.mediapicker.fragment.PreviewVideoDetailFragment
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr

internal class PreviewVideoAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * The setter only stores the list and calls no notify method.
     */
    var data: List<VideoFile>? = null
        set(value) {
            field = value
        }


    override fun createFragment(position: Int): Fragment {
        return PreviewVideoDetailFragment(data?.get(position))
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * An entry with no display URI, or a position outside the list, gets -1.
     */
    override fun getItemId(position: Int): Long {
        return data?.getOrNull(position)?.let {
            //用显示Uri的hash作为稳定id
            InternalCacheMgr.getDisplayUri(it)?.hashCode()?.toLong() ?: -1L
        } ?: -1L
    }

    /**
     * This must use the same id rule as getItemId, or fragments for items still in the list would
     * be seen as gone.
     */
    override fun containsItem(itemId: Long): Boolean {
        return data?.any {
            (InternalCacheMgr.getDisplayUri(it)?.hashCode()?.toLong() ?: -1L) == itemId
        } ?: false
    }
}
