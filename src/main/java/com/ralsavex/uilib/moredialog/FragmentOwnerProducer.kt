package com.ralsavex.uilib.moredialog

import androidx.fragment.app.Fragment

/**
 * 获取 Fragment 实现
 *
 * @param fragment 当前 Fragment
 */
internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment it was built with, so repeated calls give the same owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
