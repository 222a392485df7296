/*
 * Shows a dialog fragment docked to the bottom of the screen at full width, with wantHeight as its
 * height. onCreate sets a no-title style, and onActivityCreated then lays out the window, so
 * wantHeight must hold its final value by then. showSafe shows the dialog only when it is not
 * already added and the manager's state is unsaved.
 */
package com.ralsavex.uilib.moredialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.share.dialog.DialogRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 从底部弹出的DialogFragment，宽度铺满屏幕，高度由wantHeight决定
 */
open class BottomDialogFragment : DialogFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Pixel height or a LayoutParams constant; it is read only in onActivityCreated, so changing
     * it later does not resize a window already shown.
     */
    open var wantHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // If a loaded patch handles this call, the whole body, super included, is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 30543, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)

        // The dialog and its window exist only after onCreateDialog, so they are set up here;
        // without a dialog nothing changes.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes.gravity = Gravity.BOTTOM
                window.attributes.windowAnimations = DialogRes.CommonBottomDialog
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, wantHeight)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 30542, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, hence here.
        setStyle(STYLE_NO_TITLE, DialogRes.CommonBottomDialog)
    }

    fun showSafe(fragmentManager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentManager, tag), this, changeQuickRedirect, false, 30544, arrayOf<Class<*>>(FragmentManager::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (isAdded) return
        // After the state is saved, show's commit would throw, so the request is dropped.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().remove(this).commit()
            show(fragmentManager, tag)
        }
    }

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
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
