/*
 * Hosts a two-page pager that lets the user read an IMEI either from the camera page (index 0) or
 * the scan page (index 1), switched by two tab views whose underline views mark the active page.
 * onCreate reads the type argument and builds both child pages, registering this fragment as the
 * scan page's code listener. The binding exists only between onCreateView and onDestroyView, so
 * every view access must fall inside that window. When a code arrives, it is returned to the host
 * activity as an OK result and the activity finishes.
 */
package com.ralsavex.zennolio.scan.imei.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.clue.HeroViewPagerFragment
import com.ralsavex.zennolio.common.adapter.ZennoLioBaseViewPagerAdapter
import com.ralsavex.zennolio.common.adapter.ZennoLioViewPagerAdapter
import com.ralsavex.zennolio.databinding.FragmentImeiCodeBinding
import com.ralsavex.zennolio.scan.imei.ImeiCodeActivity

@NBSInstrumented
class ScanAndCameraFragment : HeroViewPagerFragment(), ScanImeiCodeFragment.OnGetCodeListener {
    /**
     * Backing field for the view binding, nulled in onDestroyView so the fragment keeps no views
     * after they are destroyed.
     */
    private var _binding: FragmentImeiCodeBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = checkNotNull(_binding)

    companion object {
        private const val SCAN_TYPE = 1
        private const val DEFAULT_INDEX = 0
        private const val TYPE = "IMEI_TYPE"

        // Stores the type under the IMEI_TYPE key; onCreate reads it back into mType.
        fun newInstance(type: String?): ScanAndCameraFragment =
            ScanAndCameraFragment().apply { arguments = Bundle().apply { putString(TYPE, type) } }
    }

    private var mType: String? = null
    private var clueFragmentList: List<HeroBaseFragment>? = null

    override fun initView() {
        super.initView()
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getString(TYPE)
        }

        val imeiCodeFragment = ScanImeiCodeFragment.newInstance()
        imeiCodeFragment.onGetCode = this
        // Page order fixes the indices used everywhere else: camera is 0 (DEFAULT_INDEX), scan is
        // 1 (SCAN_TYPE).
        clueFragmentList = listOf(CameraImeiFragment.newInstance(true), imeiCodeFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImeiCodeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs the base behaviour, then moves the underline so it follows the page that was selected.
     */
    override fun setIndex(index: Int) {
        super.setIndex(index)
        handleSwitch(index)
    }

    override fun onGetCode(code: String?) {
        activity?.run {
            // The code, even if null, goes under ImeiCodeActivity.KEY_IMEI_CODE; nothing happens
            // if the fragment is detached.
            setResult(Activity.RESULT_OK, Intent().putExtra(ImeiCodeActivity.KEY_IMEI_CODE, code))
            finish()
        }
    }

    // Type "1" opens on the camera page, anything else on the scan page
    override fun getCurrentDefaultIndex(): Int {
        // A null type also yields 1, so a missing argument opens the scan page.
        return if (mType != "1") 1 else DEFAULT_INDEX
    }

    override fun getFragmentList(): List<HeroBaseFragment>? {
        return clueFragmentList
    }

    override fun getViewPager(): ViewPager2 {
        return mBinding.viewpager
    }

    override fun getViewPagerAdapter(): ZennoLioBaseViewPagerAdapter {
        return ZennoLioViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    private fun switchFragment(index: Int) {
        // Selecting the page already shown does nothing, which skips a redundant underline update.
        if (getViewPager().currentItem == index) return
        // Jumps without smooth scrolling, then updates the underline directly.
        getViewPager().setCurrentItem(index, false)
        handleSwitch(index)
    }

    private fun handleSwitch(index: Int) {
        mBinding.run {
            // An index other than 0 or 1 hides both underlines.
            lineCamera.visibility = if (index == DEFAULT_INDEX) View.VISIBLE else View.GONE
            lineScan.visibility = if (index == SCAN_TYPE) View.VISIBLE else View.GONE
        }
    }

    private fun initListener() {
        mBinding.camera.setOnClickListener {
            switchFragment(DEFAULT_INDEX)
        }

        mBinding.scan.setOnClickListener {
            switchFragment(SCAN_TYPE)
        }
    }
}
