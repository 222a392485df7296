/*
 * Shows a swipeable preview of a list of media items, starting at a chosen page. newFragment
 * writes the list and start index into the fragment arguments, and they are read lazily on first
 * use. onViewCreated prepares the pager, registers a page listener, then sets the adapter and
 * jumps to the start page. Each page selection is passed to onPageChangeCallback together with the
 * list size.
 */
package com.ralsavex.zennolio.common.media.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.media.adapter.MediaPreviewPagerAdapter
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.databinding.FragmentMediaPreviewBinding
import app.media.callback.ProgressListener
import app.util2.ViewPagerHelper
import app.log.Logger2

/**
 * 媒体预览页
 */
class MediaPreviewFragment : HeroBaseFragment() {
    private var _binding: FragmentMediaPreviewBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val mBinding: FragmentMediaPreviewBinding
        get() = _binding!!

    /**
     * 页面滑动回调
     */
    var onPageChangeCallback: ProgressListener? = null

    /**
     * Uses the typed getter on Android 13 and later and the deprecated one below that; a missing
     * Bundle or key gives an empty list.
     */
    private val mMediaList: ArrayList<MediaVo> by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(
                    Local_MediaDataList,
                    MediaVo::class.java
                )
            } else {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                getParcelableArrayList<MediaVo>(Local_MediaDataList)
            }
        } ?: arrayListOf()
    }
    /**
     * Clamps to the upper bound first, then to zero. With 3 items, 7 becomes 2 and -1 becomes 0.
     * With an empty list lastIndex is -1, and this order makes the result end at 0.
     */
    private val mSelectedPosition: Int by lazy {
        arguments?.getInt(Local_SelectedPosition, 0)?.coerceAtMost(
            mMediaList.lastIndex
        )?.coerceAtLeast(0) ?: 0
    }

    private fun initData() {
        Logger2.log(20, "initData: ${mMediaList.size} $mSelectedPosition $mMediaList")
        mBinding.vpContent.adapter = MediaPreviewPagerAdapter(this, mMediaList)
        // Position 0 is the pager's default, so only a later page needs a jump; false skips the
        // scroll animation.
        mSelectedPosition.takeIf { it > 0 }?.let {
            mBinding.vpContent.setCurrentItem(it, false)
        }
    }

    private fun initListener() {
        mBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@MediaPreviewFragment.onPageSelected(position)
            }
        })
    }

    private fun initView() {
        ViewPagerHelper.initViewPager(mBinding.vpContent)
    }

    private fun onPageSelected(position: Int) {
        Logger2.log(20, "onPageSelected: ${mMediaList.size} $position")
        onPageChangeCallback?.onProgress(mMediaList.size, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMediaPreviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered before initData so it is already in place when setCurrentItem
        // moves the pager.
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()

    }

    companion object {
        private const val Local_MediaDataList = "Local_MediaDataList"
        private const val Local_SelectedPosition = "Local_SelectedPosition"

        fun newFragment(mediaList: ArrayList<MediaVo>, selectedPosition: Int) = MediaPreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(Local_MediaDataList, mediaList)
                putInt(Local_SelectedPosition, selectedPosition)
            }
        }
    }
}
