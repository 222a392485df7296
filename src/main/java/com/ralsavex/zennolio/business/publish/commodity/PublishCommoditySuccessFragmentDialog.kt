/*
 * Shows a full-screen dialog after a commodity is published, built through create(), which puts
 * the route URL, the button title and the ignore flag into the fragment arguments. The view
 * binding exists only between onCreateView and onDestroyView. onViewCreated wires the buttons
 * through ensureViewInit(). The action button opens the route from routeUrl and then closes the
 * hosting activity. The back button only closes the activity.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogCommoditySuccessFragBinding
import com.ralsavex.zzrouter.annotation.RouteParam

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.router2.RouteDispatcher

import kotlin.jvm.JvmStatic

/**
 * Full-screen dialog shown after a commodity has been published.
 */
@RouteParam
class PublishCommoditySuccessFragmentDialog : HeroBaseDialogFragment() {

    /**
     * Parsed into a Uri when the action button is clicked; a null value passes null to
     * buildBusFromUri.
     */
    @RouteParam(name = "routeUrl")
    var routeUrl: String? = null
        private set

    @RouteParam(name = "btnTitle")
    var btnTitle: String? = null
        private set

    /**
     * Read from the fragment arguments under the key "ignoreUrl", the same key create() writes the
     * flag under.
     */
    @RouteParam(name = "ignoreUrl")
    var ignoreUrl: Boolean = false
        private set

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: DialogCommoditySuccessFragBinding? = null

    /**
     * Throws a NullPointerException outside that window, so only view callbacks and click handlers
     * may use it.
     */
    private val mBinding: DialogCommoditySuccessFragBinding
        get() = _binding!!


    /**
     * Binds the action button title and the click handlers of both buttons.
     */
    private fun ensureViewInit() {
        mBinding.publishSuccessAction.text = this.btnTitle
        mBinding.publishSuccessAction.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            RouteDispatcher.buildBusFromUri(
                routeUrl?.let { url -> Uri.parse(url) }
            ).navigate(context)
            // Dismisses the dialog and finishes the hosting activity after navigating, so the
            // publish screen is not left behind the new route.
            dismiss()
            requireActivity().finish()
        }
        mBinding.publishBackAction.setOnClickListener(View.OnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            requireActivity().finish()
            dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The full-screen theme makes the dialog cover the whole activity.
        return Dialog(requireContext(), R.style.FullSreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Gives the dialog window a transparent, dark-mode status bar and its window animation
        // before inflating the content.
        getDialog()?.also {
            val statusBar = ServiceRegistry.statusBarHelper
            (statusBar as StatusBarImpl).setTransparentStatusBar(it.window)
            statusBar.applyDarkMode(it.window, true)
            (getDialog())?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        }
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = DialogCommoditySuccessFragBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per created view, so a recreated view gets its text and listeners again.
        ensureViewInit()
    }

    companion object {
        @JvmStatic
        fun create(
            routeUrl: String,
            title: String,
            ignoreFlag: String?
        ): PublishCommoditySuccessFragmentDialog {
            val fragment = PublishCommoditySuccessFragmentDialog()
            val bundle = Bundle()
            bundle.putString("routeUrl", routeUrl)
            bundle.putString("btnTitle", title)
            // For example, "1" or "2" gives true, while null, "0" or "3" gives false.
            bundle.putBoolean("ignoreUrl", ignoreFlag == "1" || ignoreFlag == "2")
            fragment.arguments = bundle

            return fragment
        }
    }
}
