/*
 * Base fragment that takes a DebuggerPlugin and reports lifecycle and visibility changes to
 * FragmentTrackHelper. Each override first runs the framework's own handling and then passes the
 * same arguments to the tracker.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import debugger.plugin.DebuggerPlugin

/**
 * web调试基础布局
 *
 */
abstract class IWebDebuggerFragment(val plugin: DebuggerPlugin) : Fragment() {

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on show and hide transactions, which do not trigger onPause.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the tracker gets a view that the fragment already holds.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser);
        // AndroidX deprecates setUserVisibleHint, so this runs only when a host still calls it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
