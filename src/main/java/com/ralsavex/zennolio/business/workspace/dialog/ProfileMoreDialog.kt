/*
 * Shows a bottom-anchored dialog listing ProfileItem entries. newInstance is the entry point and
 * stores the list and a type code in the arguments bundle. onCreateDialog supplies a cancelable
 * Dialog, onCreateView inflates the binding, onViewCreated reads the arguments and wires the list
 * and close button, and onStart stretches the window across the bottom of the screen. The close
 * button sends a click event whose section and labels depend on the type code, then dismisses the
 * dialog. Lifecycle methods are bracketed by NBS session begin/end calls and start with PatchProxy
 * checks.
 */
package com.ralsavex.zennolio.business.workspace.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ExposureTracker
import app.zpm.track.ZpmEventReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.workspace.adapter.PriceDialogAdapter
import com.ralsavex.zennolio.business.workspace.vo.ProfileItem
import com.ralsavex.zennolio.databinding.DialogProfileMoreBinding
import com.ralsavex.zzrouter.annotation.RouteParam

@NBSInstrumented
@RouteParam
class ProfileMoreDialog : HeroBaseDialogFragment() {
    /**
     * Assigned in onCreateView and read by ensureViewsAndSubscribe.
     */
    private lateinit var mBinding: DialogProfileMoreBinding
    private val mAdapter = PriceDialogAdapter()
    /**
     * Filled from the "items" argument in onViewCreated and stays null when there are no
     * arguments.
     */
    private var dataList: List<ProfileItem>? = null
    /**
     * -1 means no type. Only 2 and 3 give traceClick a section id and an action type.
     */
    private var mType: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val proxy = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 11817, arrayOf(Bundle::class.java), Dialog::class.java)
        if (!proxy.isSupported) {
            // Can be cancelled both with back and by tapping outside the dialog.
            val dialog = Dialog(requireContext(), R.style.InputDialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
        return proxy.result as Dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both return paths call fragmentOnCreateViewEnd, so the begin call is always paired.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val proxy = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 11816, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (proxy.isSupported) {
            val proxyView = proxy.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return proxyView
        }
        // Inflated without a parent, so the container argument goes unused.
        mBinding = DialogProfileMoreBinding.inflate(layoutInflater)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11819, arrayOfNulls(0), Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this)
            return
        }
        super.onStart()
        // DialogFragment shows its dialog in super.onStart, so the window layout is set after that
        // call.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 11818, arrayOf(View::class.java, Bundle::class.java), Void.TYPE).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written by newInstance.
        dataList = arguments?.getParcelableArrayList("items")
        // Missing arguments and a missing key both yield -1.
        mType = arguments?.getInt("type", -1) ?: -1
        ensureViewsAndSubscribe()
    }

    private fun ensureViewsAndSubscribe() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11820, arrayOfNulls(0), Void.TYPE).isSupported) return

        // The patched early return still calls onClickEventExit, so enter and exit stay paired.
        mBinding.dialogProfileMoreClose.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf(this, it), null, changeQuickRedirect, true, 11822, arrayOf(
                    ProfileMoreDialog::class.java,
                    View::class.java
                ), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }

            AutoTrackClick.autoTrackOnClick(it)
            // Tracking runs before dismiss, while the fragment still holds mType.
            traceClick()
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        mBinding.profileMoreList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.profileMoreList.adapter = mAdapter
        // With no list, setNewData is skipped and the adapter is left as it was.
        dataList?.run {
            mAdapter.setNewData(this)
        }
    }

    private fun traceClick() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11821, arrayOfNulls(0), Void.TYPE).isSupported) return

        // Types other than 2 and 3 leave sectionId empty and add no acttype, but the event is
        // still sent.
        var sectionId = ""
        val exposureMap = mutableMapOf<String, String>()

        when (mType) {
            2 -> {
                sectionId = "200"
                exposureMap["acttype"] = "数据说明"
            }
            3 -> {
                sectionId = "300"
                exposureMap["acttype"] = "详细数据"
            }
        }
        // exposureMap goes to ExposureTracker.addMemberType before it is merged below, so whatever
        // that call leaves in the map also ends up in the click event.
        ExposureTracker.addMemberType(exposureMap)

        val clickMap = mutableMapOf<String, String>()
        clickMap["sectionId"] = sectionId
        clickMap["sortId"] = "3"
        clickMap["sortName"] = "问号弹窗关闭按钮"
        // putAll runs last, so an exposureMap entry with the same key would overwrite sectionId,
        // sortId or sortName.
        clickMap.putAll(exposureMap)
        // For example, type 3 sends sectionId "300", sortId "3", the close-button sortName and the
        // detailed-data acttype.
        ZpmEventReporter.trackWithParams("zpmclick", "J6412", clickMap)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this);
    }
companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * A null list throws NullPointerException at the !! despite the nullable parameter. The list
     * is copied into an ArrayList because putParcelableArrayList requires one.
     */
    fun newInstance(list: List<ProfileItem>?, i: Int): ProfileMoreDialog {
        val proxy = PatchProxy.proxy(arrayOf(list, i), this, changeQuickRedirect, false, 11823, arrayOf(
                List::class.java,
                Int::class.java
        ), ProfileMoreDialog::class.java)
        if (proxy.isSupported) {
            return proxy.result as ProfileMoreDialog
        }
        val dialog = ProfileMoreDialog()
        val b = Bundle()
        b.putInt("type", i)
        b.putParcelableArrayList("items", ArrayList(list!!))
        dialog.arguments = b
        return dialog
    }
}
}
