/*
 * Runs a portrait QR code scanning screen that reads its options from the launching intent and
 * hands camera, album and permission work to a lazily built QRCodePresenter. It reports one text
 * result back through QRCodeScanner.deliverResult, keyed by a callback id. onCreate parses the
 * extras before the presenter is first touched, so the presenter sees the parsed from value; it
 * then lays out the views, attaches the presenter and asks for camera permission. A result arrives
 * either from the presenter through scanResult or from the optional manual input field, and both
 * paths end in finish, the only place a result (or null) is delivered. Most methods first ask
 * PatchProxy whether changeQuickRedirect handles the call, and return early if it does.
 */
package com.ralsavex.module.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.log.Logger2
import app.rn.module.scanner.DrawableResources
import app.rn.scanner.IdResources
import app.rn.module.scanner.LayoutResources
import app.rn.scanner.ScanPresenter
import app.rn.scanner.ScanView
import i.trace.core.EventReporter
import com.google.zxing.Result
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.zxing.QRCodeFinderView

/**
 * Acts as the ScanView the presenter drives: it exposes the preview surface, the finder overlay
 * and itself as hostActivity, and receives decoded results through scanResult.
 */
@NBSInstrumented
class QRCodeScannerActivity : FragmentActivity(), ScanView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "QRCodeScanner"

        /**
         * The scene id, scene name and two descriptions below are used only when the intent
         * carries no PermissionConf for storage or camera.
         */
        private const val DEFAULT_SCENE_ID: String = "qrCodeScan"
        private const val DEFAULT_SCENE_NAME: String = "扫描二维码"

        private const val DEFAULT_CAMERA_PERMISSION_DESCRIPTION = "我们需要您的“相机”权限，以便您在扫码时能正常使用相机功能"
        private const val DEFAULT_STORAGE_PERMISSION_DESCRIPTION = "我们需要您的“存储”权限，以便为您提供识别本地相册中二维码图片的功能"
    }

    /**
     * 是否显示识别图片入口，true->显示，false->隐藏
     */
    private var albumVisible: Boolean = true
    /**
     * Both lateinit views are assigned in initView; reading them before onCreate reaches that
     * point throws UninitializedPropertyAccessException.
     */
    override lateinit var surfaceView: SurfaceView
    override lateinit var viewfinderView: QRCodeFinderView
    private var etText: EditText? = null
    private var flashLightBtn: ImageView? = null
    /**
     * Reflects the flash icon state; toggleFlashLight flips it after acting on the old value.
     */
    private var isFlashLightOpen: Boolean = false
    private var isShowEdit: Boolean = false
    private var editHint: String? = null

    /**
     * Stays 0 when the extra is missing, because Bundle.getLong defaults to 0.
     */
    private var resultCallbackId: Long = 0
    private var qRCodeTitle: String? = null
    private var qRCodeDes: String? = null
    /**
     * Falls back to "0" when absent; it is captured by the presenter at construction and sent with
     * the page-view event.
     */
    private var from: String = "0"

    /**
     * Always this instance, so the presenter can reach Activity APIs through the ScanView
     * interface.
     */
    override val hostActivity: QRCodeScannerActivity = this@QRCodeScannerActivity

    /**
     * Built on first access, which in onCreate is presenter.attach after initArguments. Touching
     * it earlier would freeze from at "0" and read the permission configs too soon.
     */
    private val presenter: ScanPresenter by lazy {
        QRCodePresenter(
            intent?.extras?.getParcelable<QRCodeScanner.PermissionConf>("SCANNER_PARAM_PERMISSION_CONFIG_STORAGE")
                ?: QRCodeScanner.PermissionConf(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME, DEFAULT_STORAGE_PERMISSION_DESCRIPTION),
            intent?.extras?.getParcelable<QRCodeScanner.PermissionConf>("SCANNER_PARAM_PERMISSION_CONFIG_CAMERA")
                ?: QRCodeScanner.PermissionConf(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME, DEFAULT_CAMERA_PERMISSION_DESCRIPTION),
            from
        )
    }

    /**
     * Null until a scan or a manual entry arrives; finish delivers its text, so leaving through
     * the back button delivers null.
     */
    private var scanResult: Result? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end instrumentation calls must stay paired, so the early-return branch
        // also calls activityCreateEndIns.
        NBSAppInstrumentation.activityCreateBeginIns(this@QRCodeScannerActivity);if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 24646, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setContentView(LayoutResources.scanner_qrcode_activity)
        // Arguments must be parsed before initView, which reads albumVisible, titles, isShowEdit
        // and editHint to configure the views.
        initArguments()
        initView()
        presenter.attach(this)
        // Permission is requested only after attach, so the presenter already holds this view when
        // the permission outcome comes back.
        presenter.requestCameraPermission()
        EventReporter.report(applicationContext, "qrcodeRecogizePage", "qrcodeRecogizePv", "from", from)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 解析入参
     */
    private fun initArguments() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24647, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // With no extras at all, every field keeps its declared default.
        intent.extras?.let {
            resultCallbackId = it.getLong("SCANNER_PARAM_CALLBACK_ID")
            from = it.getString("SCANNER_PARAM_FROM") ?: "0"
            qRCodeTitle = it.getString("SCANNER_PARAM_TITLE")
            qRCodeDes = it.getString("SCANNER_PARAM_DESC")
            albumVisible = it.getBoolean("SCANNER_PARAM_ALBUM_VISIBLE", true)
            isShowEdit = it.getBoolean("SCANNER_PARAM_SHOW_INPUT", false)
            editHint = it.getString("SCANNER_PARAM_SHOW_EDIT_HINT")
        }
    }

    /**
     * 初始化视图，包括相机预览矩形框调整、一系列点击事件处理等
     */
    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24648, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        surfaceView = findViewById(IdResources.qrcode_scanner_preview)
        val viewfinderView = findViewById<QRCodeFinderView>(IdResources.qrcode_scanner_viewfinder)
        // The center layout is sized to the finder's framing rect and centered; for example, a
        // 600x600 rect gives 600x600 layout params, so the overlay lines up with the scan frame.
        val rect = viewfinderView.framingRect
        val lp = RelativeLayout.LayoutParams(rect.width(), rect.height())
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        findViewById<View>(IdResources.scan_qrcode_center_layout)?.apply {
            layoutParams = lp
        }
        // The local is used first for measuring and only then stored in the lateinit property.
        this.viewfinderView = viewfinderView
        flashLightBtn =
            findViewById<ImageView?>(IdResources.qrcode_scanner_flash_light)?.apply {
                setOnClickListener {
                    AutoTrackClick.autoTrackOnClick(it)
                    toggleFlashLight()
                }
            }
        findViewById<View>(IdResources.qrcode_scanner_back).setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            finish()
        }
        findViewById<View>(IdResources.qrcode_scanner_album)?.apply {
            // The album entry is hidden with GONE rather than INVISIBLE, so it frees its space in
            // the layout.
            visibility = if (albumVisible) View.VISIBLE else View.GONE
            setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                presenter.albumClick()
            }
        }
        // Title and description replace the layout's default text only when non-empty strings were
        // passed.
        if (!qRCodeTitle.isNullOrEmpty()) {
            val scanTitle = findViewById<TextView>(IdResources.scan_title_tip)
            scanTitle.text = qRCodeTitle
        }
        if (!qRCodeDes.isNullOrEmpty()) {
            val scanDesc = findViewById<TextView>(IdResources.scan_desc_tip)
            scanDesc.text = qRCodeDes
        }
        // etText stays null if the layout has no input field; the OK handler and finish read it
        // through safe calls.
        findViewById<EditText>(IdResources.et_text)?.apply {
            etText = this
            if (!editHint.isNullOrEmpty()) {
                hint = editHint
            }
        }
        // The whole input row is shown only when the caller asked for manual input.
        findViewById<LinearLayout>(IdResources.ll_input)?.apply {
            visibility = if (isShowEdit) View.VISIBLE else View.GONE
        }
        findViewById<Button>(IdResources.btn_ok)?.apply {
            setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                // Empty input shows a toast and keeps the screen open instead of finishing.
                if(TextUtils.isEmpty(etText?.text.toString())) {
                    Toast.makeText(this@QRCodeScannerActivity, "输入内容不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Typed text is wrapped in a ZXing Result with no raw bytes, points or format, so
                // a manual entry finishes exactly like a camera scan.
                scanResult(Result(etText?.text.toString(), null, null, null))
            }
        }
    }

    /**
     * 切换闪光灯开关
     * 打开时：修改闪光灯图标为点亮
     * 关闭时：修改闪光灯图标为熄灭
     */
    private fun toggleFlashLight() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24650, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Branches on the state before the click: if the flash was on, it shows the off icon and
        // calls presenter.onStart; otherwise it shows the on icon and calls presenter.onResume.
        if (isFlashLightOpen) {
            flashLightBtn?.setImageResource(DrawableResources.scanner_icon_flash_light_close)
            presenter.onStart()
        } else {
            flashLightBtn?.setImageResource(DrawableResources.scanner_icon_flash_light_open)
            presenter.onResume()
        }
        isFlashLightOpen = !isFlashLightOpen
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@QRCodeScannerActivity);if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24654, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        super.onResume()
        // Scanning restarts each time the screen comes to the foreground.
        viewfinderView.startScanning()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24655, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onPause()
        // The finder is reset whenever the screen leaves the foreground.
        viewfinderView.reset()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24656, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        // The presenter is released first, then the finder stops scanning.
        presenter.onDestroy()
        viewfinderView.stopScanning()
    }

    override fun scanResult(result: Result) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 24649, arrayOf<Class<*>>(Result::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stored before finish, because finish reads this field to build the delivered result.
        this.scanResult = result
        finish()
    }

    override fun permissionChange(granted: Boolean) {
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(requestedOrientation), this, changeQuickRedirect, false, 24652, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Any Throwable from locking the orientation is logged rather than rethrown, so onCreate
        // continues with the layout even if portrait cannot be forced.
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (throwable: Throwable) {
            Logger2.log("setRequestedOrientation throwable:" + throwable);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 24651, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities the presenter started, such as an album pick, are forwarded to it
        // after the default handling.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24653, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // super.finish only marks the activity to close, so the keyboard hiding and result
        // delivery below still run in this call.
        super.finish()
        // Hides the keyboard the manual input may have opened; a failure is printed and does not
        // stop delivery.
        try {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etText?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        "QRCodeScanner invokeCallback callbackId=$resultCallbackId result=${scanResult?.text}"
        // Delivers the text, or null when nothing was scanned, to the callback registered under
        // resultCallbackId.
        QRCodeScanner.deliverResult(resultCallbackId, scanResult?.text)
        // The success event is reported only for non-empty text, with the text sent as the url
        // value.
        if (scanResult?.text?.isNotEmpty() == true) {
            EventReporter.report(applicationContext, "pageQRCodeReader", "qrCodeReaderSuccess", "url", scanResult?.text)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are recorded by the instrumentation before default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        // The remaining lifecycle overrides only wrap the default behavior with instrumentation
        // calls.
        NBSAppInstrumentation.activityStop(this@QRCodeScannerActivity)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this@QRCodeScannerActivity);super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this@QRCodeScannerActivity);super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is handed to the gesture instrumentation before normal dispatch, so it never
        // consumes events itself.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}
