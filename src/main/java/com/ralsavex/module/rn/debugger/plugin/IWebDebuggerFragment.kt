/*
 * Gives web debugger fragments a shared base that holds a DebuggerPlugin and reports lifecycle and
 * visibility changes to FragmentTrackHelper. Each override calls super first and then passes this
 * fragment and the same arguments to the tracker, so subclasses that override these methods must
 * call super to keep tracking.
 */
package com.ralsavex.module.rn.debugger.plugin

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import debugger.plugin2.DebuggerPlugin

/**
 * Class: Fragment加内容为webfragment的基类
 */
abstract class IWebDebuggerFragment(val plugin: DebuggerPlugin) : Fragment() {

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @NBSInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Because super runs first, getUserVisibleHint already returns the new value when the
        // tracker is called.
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
