/*
 * Supplies ViewPager pages for a media list. Each position becomes an image or video preview
 * fragment chosen by MediaVo.type, and the page count equals the list size. Both methods first
 * defer to PatchProxy when it reports the call as supported.
 */
package com.ralsavex.zennolio.common.media.adapter

import androidx.fragment.app.Fragment
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter
import com.ralsavex.zennolio.common.media.fragment.ImagePreviewFragment
import com.ralsavex.zennolio.common.media.fragment.VideoPreviewFragment
import com.ralsavex.zennolio.common.media.vo.MediaType
import com.ralsavex.zennolio.common.media.vo.MediaVo

class MediaPreviewPagerAdapter(
    val fragment: Fragment,
    val dataList: List<MediaVo>,
) : FragmentViewPagerAdapter(fragment) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun createFragment(position: Int): Fragment {
        PatchProxy.proxy(arrayOf<Any?>(position), this@MediaPreviewPagerAdapter, com.ralsavex.zennolio.common.media.adapter.MediaPreviewPagerAdapter.Companion.changeQuickRedirect, false, 12541, arrayOf<Class<*>>(Int::class.java), Fragment::class.java).let { if (it.isSupported) { return it.result as Fragment } }

        // getOrNull keeps an out-of-range position from throwing. Such a position, for example 3
        // in a three-item list, gets an empty placeholder Fragment.
        val data = dataList.getOrNull(position)
        Logger2.log(20, "createFragment: ${dataList.size} $position $data")
        if (data == null) {
            return Fragment()
        }
        // This when has no else branch and compiles only because IMAGE and VIDEO cover every
        // MediaType, so a new type needs its own branch here.
        return when (data.type) {
            MediaType.IMAGE -> ImagePreviewFragment.newFragment(data)
            MediaType.VIDEO -> VideoPreviewFragment.newFragment(data)
        }
    }

    override fun getItemCount(): Int {
        PatchProxy.proxy(arrayOf<Any?>(), this@MediaPreviewPagerAdapter, com.ralsavex.zennolio.common.media.adapter.MediaPreviewPagerAdapter.Companion.changeQuickRedirect, false, 12542, arrayOf<Class<*>>(), Int::class.java).let { if (it.isSupported) { return it.result as Int } }
        // The count follows dataList, which is fixed at construction, so createFragment is
        // normally asked only for positions 0 through size minus 1.
        return dataList.size
    }
}
