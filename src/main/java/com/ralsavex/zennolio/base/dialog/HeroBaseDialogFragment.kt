/*
 * Base dialog fragment that reports lifecycle events to FragmentTrackHelper and can pad a view for
 * the navigation bar. Each lifecycle override calls super first and then passes the same event to
 * the tracker. onAttach runs the argument and route helpers and the onBindPageCommonParams hook
 * before the base attach. navigationBarPadding registers an insets listener and keeps the last
 * applied insets in two fields, so padding changes only when the navigation bar size changes.
 */
package com.ralsavex.zennolio.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import app.util2.FragmentArgsHelper
import app.router2.RouteDispatcher
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper

open class HeroBaseDialogFragment : DialogFragment() {

    /**
     * The last applied navigation bar insets, starting at 0. A first callback with zero bottom and
     * right insets leaves the view's padding as it is.
     */
    private var lastNavigationBottom = 0
    private var lastNavigationRight = 0

    /**
     * 底部导航栏等多余的填充
     */
    fun navigationBarPadding(rootView: View?) {
        if (rootView == null) return
        try {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView
            ) { _: View, insets: WindowInsetsCompat ->
                // 获取导航栏的 insets
                val windowInsetsCompat =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // 底部导航栏的高度
                if (windowInsetsCompat.bottom != lastNavigationBottom || windowInsetsCompat.right != lastNavigationRight) {
                    // Only the right and bottom padding are replaced, and left and top keep their
                    // values. For example, a bottom inset of 48 and a right inset of 0 give bottom
                    // padding 48 and right padding 0.
                    rootView.setPadding(
                        rootView.paddingLeft, rootView.paddingTop, windowInsetsCompat.right,
                        windowInsetsCompat.bottom
                    )
                    lastNavigationBottom = windowInsetsCompat.bottom
                    lastNavigationRight = windowInsetsCompat.right
                }
                // The listener returns the insets with system window insets consumed as its
                // dispatch result.
                insets.consumeSystemWindowInsets()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        // The two helper calls and the subclass hook run in this order, and all of them run before
        // super.onAttach.
        FragmentArgsHelper.forwardIntentExtras(this)
        RouteDispatcher.injectFragment(this)
        onBindPageCommonParams()
        super.onAttach(context)
    }

    /**
     * Empty hook for subclasses, called from onAttach after the argument and route helpers.
     */
    open fun onBindPageCommonParams() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
