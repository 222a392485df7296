package com.ralsavex.zennolio.scan.imei.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.google.zxing.Result
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.databinding.ScannerQrcodeFragmentBinding
import com.ralsavex.module.scanner.QRCodePresenter
import com.ralsavex.module.scanner.QRCodeScanner
import com.ralsavex.uilib.zxing.QRCodeFinderView

import app.relation.callback.ToastUtils
import app.rn.scanner.ScanPresenter
import app.rn.scanner.ScanView

@SuppressLint("RestrictedApi")
class ScanImeiCodeFragment : HeroBaseFragment(), ScanView {

    companion object {
        private const val DEFAULT_SCENE_ID = "qrCodeScan"
        private const val DEFAULT_SCENE_NAME = "扫描二维码"
        private const val DEFAULT_STORAGE_PERMISSION_DESCRIPTION = "我们需要您的“存储”权限，以便为您提供识别本地相册中二维码图片的功能"
        private const val DEFAULT_CAMERA_PERMISSION_DESCRIPTION = "我们需要您的“相机”权限，以便您在扫码时能正常使用相机功能"
        const val SCANNER_PARAM_PERMISSION_CONFIG_STORAGE = "SCANNER_PARAM_PERMISSION_CONFIG_STORAGE"
        const val SCANNER_PARAM_PERMISSION_CONFIG_CAMERA = "SCANNER_PARAM_PERMISSION_CONFIG_CAMERA"
        const val SCANNER_PARAM_CALLBACK_ID = "SCANNER_PARAM_CALLBACK_ID"
        const val SCANNER_PARAM_FROM = "SCANNER_PARAM_FROM"
        const val SCANNER_PARAM_TITLE = "SCANNER_PARAM_TITLE"
        const val SCANNER_PARAM_DESC = "SCANNER_PARAM_DESC"
        /**
         * 展示相册入口
         */
        const val SCANNER_PARAM_ALBUM_VISIBLE = "SCANNER_PARAM_ALBUM_VISIBLE"
        const val SCANNER_PARAM_SHOW_INPUT = "SCANNER_PARAM_SHOW_INPUT"
        const val SCANNER_PARAM_SHOW_EDIT_HINT = "SCANNER_PARAM_SHOW_EDIT_HINT"
    }

    private var resultCallbackId: Long = 0
    private var from: String = "0"
    private var qRCodeTitle: String? = null
    private var qRCodeDes: String? = null
    private var albumVisible = false
    private var isFlashLightOpen = false
    private var flashLightBtn: ImageView? = null
    override lateinit var surfaceView: SurfaceView
    override lateinit var viewfinderView: QRCodeFinderView

    private var isShowEdit: Boolean = false
    private var editHint: String? = null
    private var etText: EditText? = null

    private var _binding: ScannerQrcodeFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val mBinding get() = _binding!!

    override val hostActivity: FragmentActivity by lazy {
        requireActivity()
    }

    private val presenter: ScanPresenter by lazy {
        // Built on first use and reads `from` at that moment, so initArguments in onCreate must
        // run before anything touches the presenter. Missing permission configs fall back to the
        // default scene with the storage or camera description.
        QRCodePresenter(
                arguments?.getParcelable(SCANNER_PARAM_PERMISSION_CONFIG_STORAGE)
                        ?: QRCodeScanner.PermissionConf(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME, DEFAULT_STORAGE_PERMISSION_DESCRIPTION),
                arguments?.getParcelable(SCANNER_PARAM_PERMISSION_CONFIG_CAMERA)
                        ?: QRCodeScanner.PermissionConf(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME, DEFAULT_CAMERA_PERMISSION_DESCRIPTION),
                from
        )
    }
     /**
      * Receives the decoded or typed text just before the host activity is finished.
      */
     var onGetCode: OnGetCodeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScannerQrcodeFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyTopMargin(mBinding.qrcodeScannerBack)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the lateinit viewfinder, which is only set once the view has been created.
        viewfinderView.stopScanning()
    }

    private fun initArguments() {
        val intent = arguments
        // With no arguments, the callback id is 0, `from` is "0", the album entry and input row
        // are hidden, and the title, description and hint stay as laid out.
        resultCallbackId = intent?.getLong(SCANNER_PARAM_CALLBACK_ID) ?: 0
        from = intent?.getString(SCANNER_PARAM_FROM) ?: "0"
        qRCodeTitle = intent?.getString(SCANNER_PARAM_TITLE)
        qRCodeDes = intent?.getString(SCANNER_PARAM_DESC)
        albumVisible = intent?.getBoolean(SCANNER_PARAM_ALBUM_VISIBLE, false) ?: false
        isShowEdit = intent?.getBoolean(SCANNER_PARAM_SHOW_INPUT, false) ?: false
        editHint = intent?.getString(SCANNER_PARAM_SHOW_EDIT_HINT)
    }

    private fun initView() {
        // The lateinit views are assigned here. Any member that reads them, such as onDestroy or
        // onVisibleToUser, needs onViewCreated to have run first.
        surfaceView = mBinding.qrcodeScannerPreview
        // The centre layout takes the viewfinder's framing rectangle size and is centred, so it
        // overlays exactly the scan frame.
        val qrRect = mBinding.qrcodeScannerViewfinder.framingRect
        val params = RelativeLayout.LayoutParams(qrRect.width(), qrRect.height())
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        mBinding.scanQrcodeCenterLayout.layoutParams = params
        viewfinderView = mBinding.qrcodeScannerViewfinder
        flashLightBtn = mBinding.qrcodeScannerFlashLight
        flashLightBtn?.setOnClickListener {
            toggleFlashLight()
        }
        mBinding.qrcodeScannerBack.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.qrcodeScannerAlbum.run {
            // GONE rather than INVISIBLE, so a hidden album entry takes no space.
            visibility = if (albumVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                presenter.onPause()
            }
        }
        // Blank or missing texts leave the layout's default title, description and hint in place.
        if (!qRCodeTitle.isNullOrEmpty()) {
            mBinding.scanTitleTip.text = qRCodeTitle
        }
        if (!qRCodeDes.isNullOrEmpty()) {
            mBinding.scanDescTip.text = qRCodeDes
        }

        val text = mBinding.etText
        etText = text
        if (!editHint.isNullOrEmpty()) {
            text.hint = editHint
        }
        // The manual input row is shown only when SCANNER_PARAM_SHOW_INPUT is true.
        mBinding.llInput.visibility = if (isShowEdit) View.VISIBLE else View.GONE

        mBinding.btnOk.setOnClickListener {
            if (TextUtils.isEmpty(etText?.text.toString())) {
                ToastUtils.show("输入内容不能为空")
                return@setOnClickListener
            }
            // Typed input is wrapped as a scan Result with no raw bytes, points or format, so it
            // goes through the same delivery path as a camera scan.
            scanResult(Result(etText?.text.toString(), null, null, null))
        }
    }

    /**
     * The icon and flag always change together, so the icon shows the state the flag holds.
     */
    private fun toggleFlashLight() {
        if (isFlashLightOpen) {
            flashLightBtn?.setImageResource(R.drawable.scanner_icon_flash_light_close)
            presenter.onStart()
            isFlashLightOpen = false
        } else {
            flashLightBtn?.setImageResource(R.drawable.scanner_icon_flash_light_open)
            presenter.onResume()
            isFlashLightOpen = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    private var scanResult: Result? = null

    override fun permissionChange(granted: Boolean) {

    }

    /**
     * Keeps the result, hands its text to the listener if one is set, then closes the host
     * activity unless it is already finishing. Any exception from finish is swallowed, so a
     * delivered code never leads to a crash here.
     */
    override fun scanResult(result: Result) {
        this.scanResult = result
        onGetCode?.onGetCode(result.text)
        try {
            if (!hostActivity.isFinishing) {
                hostActivity.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * While visible, the presenter is attached to this view and the viewfinder scans. When hidden,
     * the presenter is torn down and the viewfinder reset, so it is attached again on the next
     * show.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            presenter.attach(this)
            presenter.onStop()
            viewfinderView.startScanning()
        } else {
            presenter.onDestroy()
            viewfinderView.reset()
        }
    }

    interface OnGetCodeListener{
        fun onGetCode(code: String?)
    }
}
