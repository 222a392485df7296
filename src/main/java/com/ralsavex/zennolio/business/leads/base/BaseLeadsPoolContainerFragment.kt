/*
 * Hosts a single LeadsPoolFragment inside its own layout and forwards refresh and search-click
 * actions to it. It also reports page show and leave to ZPMManager as its visibility changes.
 * onCreateView inflates and stores the binding, and onViewCreated then places the child into
 * layoutRoot. mFragment is built on first access and the same instance is reused, so forwarded
 * calls reach the attached child once onViewCreated has run. Every method first lets PatchProxy
 * substitute a result through changeQuickRedirect, and onCreateView wraps both of its paths in
 * NBSFragmentSession begin and end calls.
 */
package com.ralsavex.zennolio.business.leads.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.databinding.FragmentLeadsPoolContainerBinding
import com.ralsavex.zpm.ZPMManager

@NBSInstrumented
abstract class BaseLeadsPoolContainerFragment : HeroBaseFragment() {

    /**
     * Set in onCreateView and never cleared here; reading mBinding before that throws because of
     * the !! operator.
     */
    private var _binding: FragmentLeadsPoolContainerBinding? = null

    private val mBinding: FragmentLeadsPoolContainerBinding
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5681, arrayOf(), FragmentLeadsPoolContainerBinding::class.java)
            if (patch.isSupported) {
                return patch.result as FragmentLeadsPoolContainerBinding
            }
            return _binding!!
        }

    /**
     * lazy creates the child on the first read of mFragment and returns that same instance
     * afterwards, so the fragment placed in layoutRoot is the one receiving forwarded calls.
     */
    private val mFragmentDelegate = lazy {
        LeadsPoolFragment.newInstance()
    }

    private val mFragment: LeadsPoolFragment
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5682, arrayOf(), LeadsPoolFragment::class.java)
            if (patch.isSupported) {
                return patch.result as LeadsPoolFragment
            }
            return mFragmentDelegate.value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val patch = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 5683, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        // Even when a patch supplies the view, the end marker is recorded, so every begin call is
        // paired with an end call.
        if (patch.isSupported) {
            val result = patch.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return result
        }
        _binding = FragmentLeadsPoolContainerBinding.inflate(inflater, container, false)
        val result = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return result
    }

    /**
     * Forwards to the child; if this runs before onViewCreated, mFragment creates a child that is
     * not yet attached.
     */
    fun onRefreshClick() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5686, arrayOf(), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        mFragment.onRefreshClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 5684, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // replace removes any fragment already in layoutRoot, and commitNowAllowingStateLoss runs
        // synchronously without throwing after state is saved, so the child is attached when this
        // returns.
        childFragmentManager.beginTransaction()
            .replace(mBinding.layoutRoot.id, mFragment)
            .commitNowAllowingStateLoss()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        // the patch proxy receives the boolean packed as a byte
        val patch = PatchProxy.proxy(arrayOf<Any?>(if (isVisibleToUser) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 5685, arrayOf(Boolean::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        super.onVisibleToUser(isVisibleToUser)
        // True attaches this fragment to the ZPM fragment tracker and false detaches it, so show
        // and leave events follow each visibility change.
        if (isVisibleToUser) {
            trackPageZpmShow()
        } else {
            trackPageZpmLeave()
        }
    }

    private fun trackPageZpmShow() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5687, arrayOf(), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        ZPMManager.FragmentTracker.attachFragment(this)
    }

    private fun trackPageZpmLeave() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5688, arrayOf(), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        ZPMManager.FragmentTracker.detachFragment(this)
    }

    fun trackSearchClick() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5689, arrayOf(), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        mFragment.trackSearchClick()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
