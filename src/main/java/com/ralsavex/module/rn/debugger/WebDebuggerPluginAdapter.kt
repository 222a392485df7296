/*
 * Supplies ViewPager2 with one page per entry in plugins, each page being the fragment that plugin
 * creates, so list order sets page order.
 */
package com.ralsavex.module.rn.debugger

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import debugger.plugin2.DebuggerPlugin

internal class WebDebuggerPluginAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * ViewPager2 sees changes to this list only after the adapter is notified.
     */
    val plugins = mutableListOf<DebuggerPlugin>()
    override fun createFragment(position: Int): IWebDebuggerFragment {
        return plugins[position].createFragment()
    }

    override fun getItemCount(): Int {
        return plugins.size
    }

}
