/*
 * Feeds a ViewPager2: each page position maps to the plugin at the same index, whose
 * createFragment builds that page's fragment.
 */
package com.ralsavex.module.webview.debugger

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import debugger.plugin.DebuggerPlugin

class WebDebuggerPluginAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Callers fill this list; edits only show once the adapter is notified.
     */
    val plugins: MutableList<DebuggerPlugin> = ArrayList()

    override fun getItemCount(): Int {
        return plugins.size
    }

    override fun createFragment(position: Int): IWebDebuggerFragment {
        return plugins[position].createFragment()
    }
}
