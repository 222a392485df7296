package com.ralsavex.zennolio.business.clue.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.ralsavex.zennolio.business.clue.base.HeroBaseViewPagerAdapter

/**
 * 线索的ViewPager2 适配器
 */
class HeroClueViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
      HeroBaseViewPagerAdapter(fragmentManager, lifecycle)
