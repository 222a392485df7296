/*
 * Feeds a ViewPager2 with one PreviewImageDetailFragment per MediaFile and uses hash codes of each
 * file's display URI as item IDs. getItemId records every ID it hands out in a set, and
 * containsItem answers from that set, so FragmentStateAdapter treats any ID ever returned as still
 * present.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import java.util.HashSet

/**
 * file:com.ralsavex.module.media.store.picker.business.mediapicker.adapter
 */
class PreviewImageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    var data: List<MediaFile>? = null

    private val itemIds = HashSet<Long>()

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun getItemId(position: Int): Long {
        // A missing position or a null URI gives -1, which is also recorded.
        val id = data?.getOrNull(position)?.let { InternalCacheMgr.getDisplayUri(it)?.hashCode()?.toLong() } ?: -1L
        itemIds.add(id)
        return id
    }

    override fun createFragment(position: Int): Fragment {
        return PreviewImageDetailFragment.newInstance(data?.get(position))
    }
}
