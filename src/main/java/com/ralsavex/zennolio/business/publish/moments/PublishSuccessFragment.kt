/*
 * A full-screen dialog shown after publishing. It shows one action button whose label comes from
 * the arguments. Any dismissal, whether from the button or from elsewhere, opens the route URL and
 * then finishes the host activity. create stores the arguments under the same keys that the
 * @RouteParam annotations on btnTitle and routeUrl name. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralsavex.zennolio.business.publish.moments

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.databinding.DialogPublishSuccessFragBinding
import com.ralsavex.zzrouter.annotation.RouteParam

import app.base.util.StatusBarImpl
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher

import kotlin.jvm.JvmStatic

@RouteParam
class PublishSuccessFragment : HeroBaseDialogFragment() {
    companion object{

        @JvmStatic
        fun create(routeUrl : String, title : String) : PublishSuccessFragment{
            val fragment = PublishSuccessFragment()
            val bundle = Bundle()
            bundle.putString("routeUrl",routeUrl)
            bundle.putString("btnTitle",title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed.
     */
    private var _binding : DialogPublishSuccessFragBinding?=null

    /**
     * This throws if it is read outside the window between onCreateView and onDestroyView, so only
     * use it from view callbacks.
     */
    private val mBinding : DialogPublishSuccessFragBinding
        get() = _binding!!

    @RouteParam(name = "btnTitle")
    var btnTitle: String? = null

    @RouteParam(name = "routeUrl")
    var routeUrl: String? = null

    /**
     * 初始化View
     */
    private fun ensureViewInit() {
        mBinding.publishSuccessAction.text = btnTitle
        // The click only dismisses the dialog. Navigation lives in onDismiss, so closing the
        // dialog by any other path also navigates.
        mBinding.publishSuccessAction.setOnClickListener {
             dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullSreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment creates the dialog before it calls onCreateView, so the window is styled
        // here. The block is skipped when no dialog exists.
        dialog?.run {
            // The cast throws if the registry holds a different status bar implementation.
            val statusBar = ServiceRegistry.statusBar as StatusBarImpl
            statusBar.setTransparentStatusBar(this.window)
            statusBar.applyDarkMode(this.window, true)
            dialog?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        }
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = DialogPublishSuccessFragBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureViewInit()
    }

    /**
     * 关闭后跳转到目标页并结束当前页面
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null routeUrl yields a null Uri, which is still handed to RouteDispatcher.
        val uri: Uri? = routeUrl?.let { Uri.parse(it) }
        RouteDispatcher.buildBusFromUri(uri).navigate(context)
        // finish runs after navigate, so the target page opens before this activity closes.
        // requireActivity throws if the fragment is already detached.
        requireActivity().finish()
    }
}
