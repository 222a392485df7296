/*
 * Switches the Mine screen into its state view by showing the state panel and hiding both the
 * content view and the bottom bar. It also wires two taps on that panel: tapping the parent layout
 * reloads data through MineFragment.refreshMineData with true, and tapping the back icon finishes
 * the host activity. Each entry point first asks PatchProxy whether to skip its own body. The
 * click handlers bracket their work with NBSActionInstrumentation enter and exit calls.
 */
package com.ralsavex.zennolio.business.mine

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R

@NBSInstrumented
class MineFragmentInitData10Callback2(private val mineFragment: MineFragment) : Function0<Unit> {

    override fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 917,
                arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported
        ) return
        // The panel is shown before its children are looked up and given listeners, and the
        // content view is hidden afterwards.
        mineFragment.mBinding.layoutState.stateView.visibility = View.VISIBLE
        mineFragment.mBinding.layoutState.stateView.findViewById<View>(R.id.lly_parent).setOnClickListener { v: View ->
            onParentClick(mineFragment, v)
        }
        // When isMy equals "1" the back icon is GONE; any other value leaves it VISIBLE, although
        // its click listener is still set below.
        mineFragment.mBinding.layoutState.stateView.findViewById<View>(R.id.iv_back)
            .setVisibility(if (mineFragment.isMy == "1") View.GONE else View.VISIBLE)
        mineFragment.mBinding.contentView.visibility = View.GONE
        mineFragment.mBinding.layoutState.stateView.findViewById<View>(R.id.iv_back)
            .setOnClickListener { v: View -> onBackClick(mineFragment, v) }
        mineFragment.mBinding.layoutBottom.bottomView.visibility = View.GONE
    }

    companion object {
        /**
         * This field is shared by every instance and by both click handlers, and nothing in this
         * class assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun onParentClick(mineFragment: MineFragment, v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // When the proxy call is supported, exit is still called before returning, so every
            // enter is matched by an exit.
            if (PatchProxy.proxy(
                    arrayOf(mineFragment, v),
                    null,
                    changeQuickRedirect,
                    true,
                    918,
                    arrayOf(MineFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(v)
            // Passing true here differs from the other callers shown, which call refreshMineData
            // with false.
            MineFragment.refreshMineData(mineFragment, true)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onBackClick(mineFragment: MineFragment, v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf(mineFragment, v),
                    null,
                    changeQuickRedirect,
                    true,
                    919,
                    arrayOf(MineFragment::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(v)
            // activity is null once the fragment is detached, so the tap then only records
            // tracking.
            mineFragment.activity?.finish()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
