/*
 * Shows one alert dialog described by a DialogData parcelled into the launching intent, and closes
 * it when the activity is destroyed. onCreate reads the data, builds a non-cancelable dialog whose
 * button depends on the type, shows it and keeps it in the dialog field. Each step first lets
 * PatchProxy take over and returns early if it does.
 */
package com.ralsavex.module.warningdialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import app.tracking2.DialogButtonListener
import app.tracking2.PrintStackDialogListener
import app.tracking2.DialogDismissListener
import app.tracking2.ThrowingDialogListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DialogContainerActivity : Activity() {
    companion object {
        // Robust hot-patch redirect slot
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until onCreate shows the dialog, and stays null if onCreate returns early.
     */
    @JvmField
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every return path below calls activityCreateEndIns, so this begin call is always
        // matched.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 25231, arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        val intent = intent
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 25232, arrayOf<Class<*>>(Intent::class.java),
                        Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        val dataResult = PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 25233,
                arrayOf<Class<*>>(Intent::class.java), DialogData::class.java)
        val dialogData = if (dataResult.isSupported) {
            dataResult.result as DialogData
        } else {
            // The intent must carry a bundle under the ...data key holding a DialogData under
            // ...dialogData; if either is missing, the !! makes onCreate throw.
            intent?.getBundleExtra("com.ralsavex.module.warningdialog.DialogContainerActivity.data")
                    ?.getParcelable<DialogData>("com.ralsavex.module.warningdialog.DialogContainerActivity.data.dialogData")!!
        }

        if (PatchProxy.proxy(arrayOf<Any?>(dialogData), this, changeQuickRedirect, false, 25234, arrayOf<Class<*>>(DialogData::class.java),
                        Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        // Not cancelable, so back presses and outside touches do not close it; the dismiss
        // listener is given this activity.
        val builder = AlertDialog.Builder(this)
                .setTitle(dialogData.title)
                .setMessage(dialogData.msg)
                .setCancelable(false)
                .setOnDismissListener(DialogDismissListener(this))
        if (!PatchProxy.proxy(arrayOf<Any?>(dialogData, builder), this, changeQuickRedirect, false, 25235,
                arrayOf<Class<*>>(DialogData::class.java, AlertDialog.Builder::class.java), Void.TYPE).isSupported) {
            // Type 1 gets a button with ThrowingDialogListener and type 2 one with
            // PrintStackDialogListener, both given the data; type 3 gets DialogButtonListener; any
            // other type leaves no button.
            when (dialogData.type) {
                1 -> builder.setPositiveButton("抛出异常", ThrowingDialogListener(dialogData))
                2 -> builder.setPositiveButton("打印堆栈", PrintStackDialogListener(this, dialogData))
                3 -> builder.setPositiveButton("我知道了", DialogButtonListener(this))
            }
        }
        this.dialog = builder.show()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25236, emptyArray<Class<*>>(),
                Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        // Closes the dialog if it is still showing at destruction; dismiss on an already closed
        // dialog does nothing.
        dialog?.dismiss()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Input is reported to the NBS instrumentation first, and the default dispatch result is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, resume and start wrap super in a begin/end pair; stop reports once before
        // super.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
