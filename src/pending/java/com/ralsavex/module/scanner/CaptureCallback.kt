/*
 * Bridges the LogLevels interface to QRCodePresenter and its view. The getters supply the capture
 * handler, viewfinder, framing rect and host activity, and results come back through handleDecode
 * (reported as type "1") or onDecodeImage (type "2"). The presenter's decoding flag links them:
 * canDecode returns its negation and onDecodeImage clears it. Every member first passes the call
 * to PatchProxy and returns the patched result when it is supported.
 */
package com.ralsavex.module.scanner

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.platform.ui.zxing.camera.LogLevels
import app.rn.scanner.StringResources
import com.google.zxing.Result
import com.meituan.robust.PatchProxy
import com.ralsavex.uilib.zxing.ViewfinderView
import i.trace.core.EventReporter

internal class CaptureCallback(
        private val presenter: QRCodePresenter
) : LogLevels {
    /**
     * May be null when presenter.captureHandler is null.
     */
    override val handler: Handler?
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24600, arrayOf(), Handler::class.java)
            return if (result.isSupported) {
                result.result as Handler?
            } else {
                presenter.captureHandler
            }
        }
    override val viewfinderView: ViewfinderView
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24601, arrayOf(), ViewfinderView::class.java)
            return if (result.isSupported) {
                result.result as ViewfinderView
            } else {
                presenter.view.viewfinderView
            }
        }

    /**
     * The scale argument is ignored; the rect always comes from the viewfinder's framingRect.
     */
    override fun getFramingRect(scale: Point?): Rect? {
        val result = PatchProxy.proxy(arrayOf(scale), this, changeQuickRedirect, false, 24602, arrayOf(Point::class.java), Rect::class.java)
        if (result.isSupported) {
            return result.result as Rect?
        }
        return presenter.view.viewfinderView.framingRect
    }

    override fun drawViewfinder() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24603, arrayOf(), Void.TYPE).isSupported) return
        presenter.view.viewfinderView.drawViewfinder()
    }

    override fun startActivity(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 24604, arrayOf(Intent::class.java), Void.TYPE).isSupported) return
        presenter.view.hostActivity.startActivity(intent)
    }

    override fun handleDecode(result: Result?) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 24606, arrayOf(Result::class.java), Void.TYPE).isSupported) return
        // A null result does nothing: there is no report, beep or view callback.
        result?.let {
            EventReporter.report(presenter.view.hostActivity.applicationContext, "qrcodeRecogizePage", "qrcodeRecogizeScan", "from", presenter.from, "type", "1")
            // The order is report, then beep and vibrate, then handing the result to the view.
            presenter.playBeepSoundAndVibrate()
            presenter.view.scanResult(it)
        }
    }

    override fun canDecode(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24605, arrayOf(), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // For example, while presenter.decoding is true this returns false, and once onDecodeImage
        // clears it this returns true.
        return presenter.decoding.not()
    }

    override fun hostActivity(): FragmentActivity {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24599, arrayOf(), FragmentActivity::class.java)
        if (result.isSupported) {
            return result.result as FragmentActivity
        }
        return presenter.view.hostActivity
    }

    override fun onDecodeImage(rawResult: Result?) {
        if (PatchProxy.proxy(arrayOf(rawResult), this, changeQuickRedirect, false, 24607, arrayOf(Result::class.java), Void.TYPE).isSupported) return
        // Goes through hostActivity(), so a patched hostActivity also changes the context used for
        // reporting.
        EventReporter.report(hostActivity().applicationContext, "qrcodeRecogizePage", "qrcodeRecogizeScan", "from", presenter.from, "type", "2")
        // Cleared before branching, so canDecode returns true again whether or not a code was
        // found.
        presenter.decoding = false
        // A non-null result goes straight to the view; a null one falls through to the report and
        // dialog below.
        rawResult?.let { presenter.view.scanResult(it) } ?: run {
            // No QR code found in the picked image: tell the user
            EventReporter.report(hostActivity().applicationContext, "qrcodeRecogizePage", "qrcodeRecogizePicNoResult", "from", presenter.from)
            // Shown with cancel = false and Gravity.START under the tag
            // "scanner_qrcode_no_qrcode"; its callback, DismissOnDecodeImage, dismisses it.
            CommonDialog.create(
                    title = presenter.view.hostActivity.getString(StringResources.scanner_qrcode_no_qrcode),
                    detailed = presenter.view.hostActivity.getString(StringResources.scanner_qrcode_no_qrcode_tips),
                    done = presenter.view.hostActivity.getString(StringResources.scanner_qrcode_no_qrcode_ok),
                    cancel = false,
                    gravity = Gravity.START,
                    callback = DismissOnDecodeImage
            ).show(presenter.view.hostActivity.supportFragmentManager, "scanner_qrcode_no_qrcode")
        }
    }

    companion object {
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
