/*
 * Shows two child pages, commodity and peers, in a ViewPager2 under a tab strip whose titles come
 * from TabIndex by position. The view binding exists only from onCreateView to onDestroyView.
 * selectTab jumps without animation, and it does nothing when there is no view or the index is out
 * of range.
 */
package com.ralsavex.zennolio.business.attention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.databinding.FragmentAttentionBinding

/**
 * 关注：关注的商品、关注的同行两个子页，ViewPager2 的页序与 [TabIndex] 的声明顺序一致
 */
class AttentionFragment : HeroBaseFragment() {

    private var _binding: FragmentAttentionBinding? = null
    /**
     * Throws if read while no view exists. Code that can run at such a time reads _binding
     * instead, as selectTab does.
     */
    internal val mBinding get() = _binding!!

    /**
     * 关注页子 tab。ordinal 即 ViewPager2 的页码，路由（Local_ChildTabIndex）也按 ordinal 传递
     */
    enum class TabIndex(val title: String) {
        COMMODITY("商品"),
        PEERS("同行圈")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAttentionBinding.inflate(inflater, container, false)
        // A new adapter is built with each view, so the child pages are recreated with the view.
        mBinding.vpContent.adapter = AttentionPagerAdapter(this)
        // Position 0 is titled 商品 and position 1 is titled 同行圈. Any other position gets a null
        // title instead of throwing.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
        return mBinding.root
    }

    /**
     * 切换到指定子 tab（[TabIndex] 的 ordinal），越界时不切换
     */
    fun selectTab(index: Int) {
        val binding = _binding ?: return
        if (index in TabIndex.entries.indices) {
            binding.vpContent.setCurrentItem(index, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
