/*
 * Base DialogFragment for the library's dialogs that holds a DialogBuilder and passes each
 * dismissal on to that builder's dismissListener after DialogFragment has done its own handling.
 * onCancel and onDismiss first ask PatchProxy whether a redirect in the shared static
 * changeQuickRedirect takes over the call. If it does, the normal body is skipped entirely,
 * including the listener. The hidden, pause, view-created and user-visible-hint callbacks run the
 * superclass first and then report the event to FragmentTrackHelper. Subclasses may override
 * dialogParam with their own constructor value.
 */
package com.ralsavex.module.webview.container.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.RestrictTo
import androidx.fragment.app.DialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.webview.callback.DialogBuilder

/**
 * Dialog基类，帮助Dialog的显示隐藏原生控制监听
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal abstract class InternalBaseDialogFragment // 隐藏的，Library外部不用使用
    (open val dialogParam: DialogBuilder<*>) : DialogFragment() {
    override fun onCancel(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any>(dialog), this, changeQuickRedirect, false, 26562, arrayOf(
                DialogInterface::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any>(dialog), this, changeQuickRedirect, false, 26563, arrayOf(
                DialogInterface::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        super.onDismiss(dialog)
        // super.onDismiss runs before the listener, so the listener sees a dialog that
        // DialogFragment has already torn down; with no listener set, dismissal does nothing more.
        val p = dialogParam
        p.dismissListener?.onDismiss(dialog)
    }

    // The superclass runs first and the tracking call follows, so the tracker records the state
    // after the platform has applied it.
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

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
