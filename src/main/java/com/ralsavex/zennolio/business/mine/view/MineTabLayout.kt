/*
 * A tab strip for the mine page that links a provider's TabLayout to its ViewPager2 through
 * TabLayoutMediator. setTTabLayout must supply a TabProvider before attachTabMediator is called;
 * without one, attaching does nothing. The provider is dropped when the view leaves the window.
 * configureTab sets up each tab with its title from the provider and a click listener that holds
 * the tab index.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.common.utils.TabLayoutHelper
import com.ralsavex.zennolio.common.view.HeroBaseTabLayout
import app.mine.footer.TabItemClickListener
import i.d0.e.l.callback.TabProvider

class MineTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HeroBaseTabLayout(context, attrs) {

    private var iTabLayout: TabProvider? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * position is the Tab itself and i is its index. For example, i = 2 takes the provider's
         * third title and wires a listener for index 2.
         */
        fun configureTab(
            mineTabLayout: MineTabLayout,
            tabLayout: TabLayout,
            position: TabLayout.Tab,
            i: Int
        ) {
            // The title is null once the provider has been cleared.
            val tabTitle = mineTabLayout.iTabLayout?.getTabTitle(i)
            TabLayoutHelper.configureTab(
                tabLayout,
                position,
                i,
                tabTitle,
                contentWidthDp = 68f
            )
            // This replaces any click listener the tab view already had.
            position.view.setOnClickListener(TabItemClickListener(mineTabLayout, i))
        }
    }

    fun attachTabMediator() {
        val providerTabLayout = iTabLayout?.getTabLayout()
        // Both the provider and its TabLayout are needed, or nothing is attached.
        if (providerTabLayout == null || iTabLayout == null) {
            return
        }
        val providerViewPager2 = iTabLayout?.getViewPager()
        if (providerViewPager2 == null) {
            return
        }
        // Each call creates a new mediator, and the lambda configures every tab the mediator
        // generates.
        val mediator = TabLayoutMediator(providerTabLayout,
            providerViewPager2) { tab, position ->
            configureTab(this,providerTabLayout,tab, position)
        }
        if (!mediator.isAttached) {
            mediator.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, attachTabMediator returns early until setTTabLayout supplies a provider
        // again.
        iTabLayout = null
    }

    fun setTTabLayout(tabLayout: TabProvider?) {
        iTabLayout = tabLayout
    }
}
