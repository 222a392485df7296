/*
 * Shows a full-screen publish dialog whose banner and button rows come from PublishViewModel's
 * subscribeVMLiveData, and sends taps to jump URLs through Router. Order matters: onCreateView
 * inflates binding and registers with EventBus, then onViewCreated sets up the banner and starts
 * observing, and every later binding!! depends on that. Each emission rebuilds all rows, and a row
 * tap goes through PermissionManager before navigating. Most methods first ask PatchProxy with
 * changeQuickRedirect and return early when it reports the call as supported.
 */
package com.ralsavex.zennolio.business.publish

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.event.BusEvent
import com.ralsavex.zennolio.business.publish.vo.BannerInfoList
import com.ralsavex.zennolio.business.publish.vo.ButtonInfoList
import com.ralsavex.zennolio.common.util.ImageUtil
import com.ralsavex.zennolio.common.util.TrackUtil
import com.ralsavex.zennolio.databinding.DialogPublishBinding
import com.ralsavex.zennolio.databinding.DialogPublishItemBinding
import com.ralsavex.zennolio.page.PageManager
import com.ralsavex.zennolio.permission.PermissionManager
import com.ralsavex.zennolio.permission.callback.PermissionCallback
import com.ralsavex.zennolio.permission.data.DeniedData
import com.ralsavex.zennolio.permission.data.GrantedData
import com.ralsavex.router.core.Router
import com.ralsavex.tracker.zpm.ZPMTracker
import com.ralsavex.util.ui.export.UiUtil
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
@ZPMPage(id = "Q3689", level = 0)
class PublishDialogFragment : DialogFragment() {
    /**
     * Created on first access, which is the ensureSubscribe call in onCreate, and scoped to this
     * fragment rather than its activity.
     */
    private val mViewModel by lazy { ViewModelProvider(this@PublishDialogFragment).get(PublishViewModel::class.java) }
    /**
     * Set in onCreateView and never cleared here, so initBanner, the observer and showButtonList
     * can only run after onCreateView has run.
     */
    private var binding: DialogPublishBinding? = null
    /**
     * Fallback for a null buttonInfoList. The shown code never adds to it, so that case clears all
     * rows.
     */
    private val holderList by lazy { mutableListOf<ButtonInfoList>() }
    /**
     * Bound to the main looper so the delayed animation restore in onResume runs on the UI thread.
     * onDestroy cancels anything still pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last banner received from the observer. While it is null, banner taps do nothing.
     */
    private var bannerInfoList: BannerInfoList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(PublishDialogFragment::class.java.name)
        // Both exit paths call fragmentOnCreateEnd, so the trace started just above is always
        // closed.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2983, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(PublishDialogFragment::class.java.name)
            return
        }
        super.onCreate(savedInstanceState)
        mViewModel.ensureSubscribe(this)
        // Binds this fragment as the tracker page declared by the ZPMPage annotation.
        ZPMManager.getInstance().bindPage(activity, this)
        NBSFragmentSession.fragmentOnCreateEnd(PublishDialogFragment::class.java.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2982, arrayOf<Class<*>>(Bundle::class.java), Dialog::class.java)
        if (result.isSupported) {
            return result.result as Dialog
        }
        // Uses a themed full-screen Dialog instead of the default one. DialogFragment builds it
        // before onCreateView, which is why dialog is non-null there.
        return Dialog(requireContext(), R.style.FullSreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment", container)
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2990, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            val view = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
            return view
        }
        // Registration is paired with the unregister in onDestroy. Bus events reach
        // onEventMainThread from here on.
        EventBus.getDefault().register(this)
        dialog?.let {
            UiUtil.STATUS_BAR.immerse(it.window)
            UiUtil.STATUS_BAR.setStatusBarTextDark(it.window, true)
            // Sets the slide animation before the first show. onStop and onResume later switch it
            // off and on.
            dialog?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        }
        binding = DialogPublishBinding.inflate(inflater, container, false)
        val root = binding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
        return root
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2993, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Runs after unregistering, so the main pages are refreshed once the dialog is gone.
        PageManager.refreshMainPages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: BusEvent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 2994, arrayOf<Class<*>>(BusEvent::class.java), Void.TYPE).isSupported) {
            return
        }
        // Dismisses on any event except a non-null one with type 2. For example, type 1 or a null
        // event closes the dialog, while type 2 leaves it open. dismissAllowingStateLoss avoids an
        // exception if state is already saved.
        if (!(event != null && event.type == 2)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2992, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
            return
        }
        super.onResume()
        // Restore the dialog animation that onStop switched off
        mainHandler.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        }, 200L)
        NBSFragmentSession.fragmentSessionResumeEnd(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2991, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        super.onStop()
        // Zero clears the window animation, so hiding and reshowing the window while stopped does
        // not slide.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 2984, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // initBanner must come first so the placeholder image and click handlers exist before the
        // observer can deliver data.
        initBanner()
        ensureSubscribe()
    }

    private fun initBanner() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2985, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
            .setDesiredAspectRatio(2.5f / 2.8f)
            .build()
        binding!!.imgBanner.setHierarchy(hierarchy)
        // The placeholder stays until the observer loads bannerImgUrl over it.
        binding!!.imgBanner.setImageResource(R.drawable.img_publish_dialog_holder)
        binding!!.layoutClose.setOnClickListener { dismissAllowingStateLoss() }
        binding!!.imgBanner.setOnClickListener {
            val banner = bannerInfoList ?: return@setOnClickListener
            // Navigates before tracking, and only when a banner has arrived.
            Router.build(banner.bannerJumpUrl).navigate(this@PublishDialogFragment)
            val hashMap = LinkedHashMap<String, String>()
            TrackUtil.addCommonParams(hashMap)
            trackClick(hashMap)
        }
    }

    private fun ensureSubscribe() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2986, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Observes with the fragment itself as lifecycle owner, not the view's. Every emission,
        // including a null info, reloads the banner and rebuilds the buttons.
        mViewModel.subscribeVMLiveData.observe(this) { info ->
            bannerInfoList = info?.bannerInfoList
            // A null banner keeps the current image and clears bannerInfoList, which disables
            // banner taps.
            bannerInfoList?.let { ImageUtil.loadImage(binding!!.imgBanner, it.bannerImgUrl) }
            showButtonList(info?.buttonInfoList ?: holderList)
        }
    }

    private fun showButtonList(list: List<ButtonInfoList>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 2988, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        val layoutItemRoot = binding!!.layoutItemRoot
        // Clears old rows first, so repeated emissions replace rows instead of appending. Two
        // buttons in each of two emissions leave two rows, not four.
        layoutItemRoot.removeAllViews()
        for (buttonInfoList in list) {
            val subBinding = DialogPublishItemBinding.inflate(layoutInflater, layoutItemRoot, false)
            subBinding.tvTitle.text = buttonInfoList.buttonText
            subBinding.tvSubtitle.text = buttonInfoList.subTitle
            // Shown only for a non-null, non-empty subtitle. Both null and "" hide it with GONE,
            // so it takes no space.
            subBinding.tvSubtitle.visibility = if (buttonInfoList.subTitle?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // An empty URL falls back to the local resHolder drawable, and a non-empty one is
            // loaded remotely.
            if (buttonInfoList.buttonImgUrl.isEmpty()) {
                subBinding.imgIcon.setImageResource(buttonInfoList.resHolder)
            } else {
                ImageUtil.loadImage(subBinding.imgIcon, buttonInfoList.buttonImgUrl)
            }
            // Loaded for every row, whether or not topLeftTagImgUrl is set.
            Glide.with(requireContext()).load(buttonInfoList.topLeftTagImgUrl).into(subBinding.imgMark)
            // Built once per row when it is bound and reused by every tap on that row. It holds
            // only the common tracking parameters.
            val hashMap = LinkedHashMap<String, String>()
            TrackUtil.addCommonParams(hashMap)
            subBinding.root.setOnClickListener {
                // Re-enabled by the permission callback once the request is answered
                subBinding.root.isEnabled = false
                trackClick(hashMap)
                // Navigation happens only in onGranted. A denial just re-enables the row, so the
                // user can tap again.
                PermissionManager.request(requireActivity(), object : PermissionCallback() {
                    override fun onDenied(deniedData: DeniedData) {
                        super.onDenied(deniedData)
                        subBinding.root.isEnabled = true
                    }

                    override fun onGranted(grantedData: GrantedData) {
                        super.onGranted(grantedData)
                        subBinding.root.isEnabled = true
                        // Captures this row's buttonInfoList, so each row opens its own
                        // buttonJumpUrl.
                        Router.build(buttonInfoList.buttonJumpUrl).navigate(this@PublishDialogFragment)
                    }
                })
            }
            layoutItemRoot.addView(subBinding.root)
        }
    }

    private fun trackClick(map: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 2987, arrayOf<Class<*>>(Map::class.java), Void.TYPE).isSupported) {
            return
        }
        // Banner and row taps pass identical page and element arguments. Only the map contents go
        // with each click.
        ZPMTracker.trackClick("Q3689", "100", 0, map)
    }

    override fun onPause() {
        // Unlike most methods, this one, onStart and setUserVisibleHint have no PatchProxy check.
        // They only bracket the super call with NBSFragmentSession calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(PublishDialogFragment::class.java.name, this)
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(PublishDialogFragment::class.java.name, "com.ralsavex.zennolio.business.publish.PublishDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, PublishDialogFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * Exposed as a plain static field and passed to PatchProxy by every guarded method in this
         * class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
