/*
 * Abstract dialog fragment that hosts at most one child fragment in R.id.container of a shared
 * layout. onCreateDialog builds a cancelable styled dialog, onCreateView sets up that dialog's
 * window through WindowHelpers and inflates the container layout, and onViewCreated passes the
 * container to setFullScreen. showFragment and removeChildFragment add or drop the child, and the
 * static applyBottomDialogWindow sizes the existing window and pins it to the bottom. Most methods
 * first ask PatchProxy whether a patch handles the call and return its result if so.
 * NBSFragmentSession begin and end calls bracket view creation, start and resume.
 */
package com.ralsavex.zennolio.business.clue.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.R
import lib.common.app.mvp.presenter.BasePresenter
import lib.common.ui.window.impl.WindowHelperImpl
import lib.common.ui.window.impl.WindowHelpers

@NBSInstrumented
abstract class HeroClueBaseDialogFragment<T> : HeroBaseDialogFragment() {
    /**
     * Nullable presenter typed by T. Nothing in this class sets or reads it.
     */
    @JvmField
    var presenter: BasePresenter<T>? = null

    fun showFragment(fragment: Fragment) {
        if (PatchProxy.proxy(arrayOf(fragment), this, changeQuickRedirect, false, 2987, arrayOf(Fragment::class.java), Void.TYPE).isSupported) {
            return
        }
        val childFragmentManager = childFragmentManager
        // The fragment is placed only when the container is empty, so after showFragment(a), a
        // later showFragment(b) is ignored until removeChildFragment runs.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.container, fragment)
            // The commit runs synchronously, so the empty-container check on the next call already
            // sees this child. Allowing state loss keeps a commit after saved state from throwing.
            beginTransaction.commitNowAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var patchProxyResult = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2983, arrayOf(Bundle::class.java), Dialog::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Dialog
        }
        // Back press and outside touches both dismiss this dialog.
        val dialog = Dialog(requireContext(), R.style.InputDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val patchProxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2984, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (patchProxyResult.isSupported) {
            // A patched result may be null, so the view is kept nullable and the end marker is
            // still recorded before returning.
            val view  = patchProxyResult.result as View?
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }
        // When there is no dialog, the window setup is skipped and only the layout is inflated.
        dialog?.apply {
            (WindowHelpers.helper as WindowHelperImpl).initWindow(window)
            (WindowHelpers.helper as WindowHelperImpl).setWindowOption(window, true)
        }

        // attachToRoot is false, so the caller attaches the returned view.
        val inflate = inflater.inflate(R.layout.layout_dialog_container, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 2985, arrayOf(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The cast is nullable, so a layout without the container passes null instead of throwing.
        setFullScreen(view.findViewById(R.id.container) as FrameLayout?)
    }

    fun removeChildFragment() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2986, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        try {
            val findFragmentById = childFragmentManager.findFragmentById(R.id.container)
            // The remove is skipped when state is saved, the manager is destroyed or the activity
            // is finishing. requireActivity throws when detached, and the catch below swallows
            // that along with any other failure.
            if (findFragmentById != null && !childFragmentManager.isStateSaved && !childFragmentManager.isDestroyed && !requireActivity().isFinishing) {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.remove(findFragmentById)
                beginTransaction.commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Not routed through PatchProxy; only the instrumentation markers wrap the super call.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Same pattern as onResume: markers around super, no patch check.
     */
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun applyBottomDialogWindow(fragment: HeroClueBaseDialogFragment<*>, heightPercent: Float = 0.8f, remote: Boolean = false) {
            // The fragment is passed as the target instance, and only heightPercent and remote go
            // in the argument array.
            if (PatchProxy.proxy(arrayOf(heightPercent, remote), fragment, changeQuickRedirect, false, 2988, arrayOf(Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return
            }
            // Nothing happens if the dialog or its window does not exist yet, so call this after
            // the dialog is created.
            fragment.dialog?.window?.run {
                // remote: wrap the content height instead of a share of the screen height
                if (remote)
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    setLayout(-1, -2)
                else
                    setLayout(-1, (fragment.resources.displayMetrics.heightPixels * heightPercent).toInt())
                setWindowAnimations(R.style.BottomDialogAnimation)
                setBackgroundDrawableResource(17170445)
                attributes.gravity = Gravity.BOTTOM
                // The dim level has effect only because FLAG_DIM_BEHIND is added on the next line.
                attributes.dimAmount = 0.5f
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

        }
    }
}
