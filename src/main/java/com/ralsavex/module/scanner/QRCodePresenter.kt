/*
 * Drives a QR scanning screen. attach registers a surface callback and prepares a beep player.
 * When the surface is created, initCamera checks camera permission, rebuilds the camera manager
 * and decode handler, and reports the permission state to the view. Album picks return through
 * onActivityResult, which stores the file path and sends it to the decode handler. Decode outcomes
 * arrive in CaptureCallback, which shares the started and decoding flags with the presenter so
 * that only the first successful result reaches the view and a failure toast shows only while an
 * album decode is pending.
 */
package com.ralsavex.module.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.RestrictTo

import com.google.zxing.Result
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.uilib.zxing.decoding.CaptureActivityHandler

import app.privacy.state.PrivacyFlag
import com.ralsavex.module.scanner.BooleanResultCallback
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.rn.scanner.IdResources
import app.rn.scanner.PlayerCompletionListener
import app.rn.scanner.RawResources
import app.rn.scanner.ScanPresenter
import app.rn.scanner.ScanView
import app.rn.scanner.StringResources
import app.scan.media.FileUtils
import app.ui.scan.res.camera.CameraManager2
import app.log.Logger2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class QRCodePresenter(
    private val storagePermissionConf: QRCodeScanner.PermissionConf,
    internal val cameraPermissionConf: QRCodeScanner.PermissionConf,
    private val from: String
) : ScanPresenter {

    /**
     * Set by attach, and every other method reads it, so attach must run first or the lateinit
     * access throws.
     */
    private lateinit var view: ScanView

    /**
     * 是否开始扫描
     */
    internal var started = true

    /**
     * True only between sending an album image to the decoder and the next decode callback;
     * failures arriving while it is false show no toast.
     */
    private var decoding = false

    /**
     * 待分析的图片地址
     */
    private var pendingImagePath: String? = null

    private var captureHandler: CaptureActivityHandler? = null
    private var cameraManager: CameraManager2? = null
    private var beepPlayer: MediaPlayer? = null

    /**
     * Created on first use; both callback objects hold a reference back to this presenter.
     */
    private val surfaceCallbackLazy = lazy {
        SurfaceHolderCallback(this)
    }

    private val captureLazy = lazy {
        CaptureCallback(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun attach(view: ScanView) {
        this.view = view
        view.surfaceView.apply {
            // Camera setup waits for surfaceCreated, which calls initCamera with this holder.
            holder.addCallback(surfaceCallbackLazy.value)
            // Older platforms need push-buffer surfaces for camera preview; newer ones ignore this
            // setting.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }

        initBeepSound()
    }

    /**
     * Does nothing until initCamera has created a camera manager.
     */
    override fun onResume() {
        cameraManager?.startPreview()
    }

    override fun onPause() {
        cameraManager?.stopPreview()
    }

    override fun albumClick() {
        // 请求存储权限，授权后打开相册
        requestPermission(
            buildUsageScene(storagePermissionConf),
            storagePermissionConf.description.orEmpty(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            // 0x7b is matched again in onActivityResult to recognise the picker result.
            if (it) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                view.startActivityForResult(intent, 0x7b)
            } else {
                Toast.makeText(view.hostActivity, "相册未授权", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun requestCameraPermission() {
        // 请求相机权限，结果返回后初始化相机
        val scene = buildUsageScene(cameraPermissionConf)
        // The granted flag is not read here; initCamera checks the permission itself and reports
        // it to the view.
        requestPermission(scene, cameraPermissionConf.description.orEmpty(), Manifest.permission.CAMERA) {
            initCamera(view.surfaceView.holder)
        }
    }

    internal fun initCamera(holder: SurfaceHolder) {
        val scene = buildUsageScene(cameraPermissionConf)
        val hasPermission = PermissionManager.instance.isPermissionGranted(
            view.hostActivity, scene.sceneId, Manifest.permission.CAMERA)

        // Without permission a manager and handler are still created, but no preview display or
        // orientation is set and the keep-screen-on flag is not added.
        if (!hasPermission) {
            releaseCamera()
            val createCamera = CameraManager2.create(view.hostActivity, getCaptureHandler())
            cameraManager = createCamera
            captureHandler = CaptureActivityHandler(getCaptureHandler(), null, "utf-8", createCamera)
        } else {
            try {
                // Releasing first closes any camera from an earlier surfaceCreated before a new
                // one is opened.
                releaseCamera()
                /* 初始化相机 */
                val createCamera = CameraManager2.create(view.hostActivity, getCaptureHandler())
                cameraManager = createCamera
                createCamera.setPreviewDisplay(holder)
                createCamera.stopPreview()
                createCamera.setDisplayOrientation(view.hostActivity)
                /* 初始化相机 end */

                captureHandler = CaptureActivityHandler(getCaptureHandler(), null, "utf-8", createCamera)
                view.hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } catch (e: Throwable) {
                Logger2.logError(30, "QRCodeScanner -> initCamera error", e)
                CommonDialog.create(
                    view.hostActivity.getString(StringResources.scanner_qrcode_init_camera_error),
                    view.hostActivity.getString(StringResources.scanner_qrcode_init_camera_error_tips),
                    view.hostActivity.getString(StringResources.scanner_qrcode_init_camera_error_ok),
                    false,
                    Gravity.CENTER,
                    { }
                ).show(
                    view.hostActivity.supportFragmentManager,
                    "scanner_qrcode_init_camera_error"
                )
            }
        }
        // Reached after either branch and after a caught failure, so the view learns the
        // permission state in each of these cases.
        view.permissionChange(hasPermission)
    }

    private fun getCaptureHandler(): CaptureCallback {
        return captureLazy.value
    }

    /**
     * When the privacy flag is off the conf is ignored and UNKNOWN is used; null scene fields
     * become empty strings.
     */
    internal fun buildUsageScene(conf: QRCodeScanner.PermissionConf): UsageScene {
        return if (!PrivacyFlag.isEnabled()) UsageScene.UNKNOWN
        else UsageScene(conf.sceneId.orEmpty(), conf.sceneName.orEmpty())
    }

    /**
     * 分析待解码的图片
     */
    internal fun decodePendingImage() {
        // If no path is pending, or no decode handler exists, nothing is sent and the path stays
        // pending.
        if (!TextUtils.isEmpty(pendingImagePath)) {
            val handler = captureHandler
            if (handler != null) {
                decoding = true
                // The path is cleared after sending, so each picked image is submitted once.
                handler.obtainMessage(IdResources.decode_img, pendingImagePath).sendToTarget()
                pendingImagePath = null
            }
        }
    }

    /**
     * 释放相机资源
     */
    internal fun releaseCamera() {
        // The handler is stopped and dropped first; cameraManager itself is kept and replaced by
        // the next initCamera.
        captureHandler?.quitSynchronously()
        captureHandler = null

        cameraManager?.stopPreview()
        cameraManager?.releaseCamera()
    }

    internal fun requestPermission(
        scene: UsageScene,
        description: String,
        varargs: String,
        callback: (Boolean) -> Unit
    ) {
        // For a finishing or destroyed host the request is dropped and callback is never invoked.
        if (view.hostActivity.isFinishing || view.hostActivity.isDestroyed) {
            return
        }
        val params = RequestParams.create()
            .setUsageScene(scene)
            .addPermission(PermissionInfo2(varargs, description))
        PermissionManager.instance.requestPermission(view.hostActivity, params, BooleanResultCallback {
            callback(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, cancelled picks and missing data are ignored; a URI that FileUtils
        // cannot map to a path is dropped without notice.
        if (requestCode == 0x7b && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                FileUtils.getPath(view.hostActivity, uri)?.let {
                    pendingImagePath = it
                    decodePendingImage()
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the completion listener, then releases the player; the camera is not released
        // here.
        beepPlayer?.setOnCompletionListener(null)
        beepPlayer?.release()
    }

    /**
     * Surface 创建回调
     */
    private class SurfaceHolderCallback(private val presenter: QRCodePresenter) : SurfaceHolder.Callback {

        override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder?) {
        }

        /**
         * Each new surface triggers a full camera rebuild through initCamera.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            presenter.initCamera(holder)
        }
    }

    /**
     * 初始化蜂鸣器
     */
    private fun initBeepSound() {
        val audioService = kotlin.runCatching {
            view.hostActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }.onFailure {
            Logger2.logError(30, "QRCodeScanner -> initBeepSound getAudioManager error", it)
        }.getOrNull()

        // The beep is prepared only in normal ringer mode, so silent or vibrate mode leaves
        // beepPlayer null; the null check stops a second player being made.
        if (audioService != null && audioService.ringerMode == AudioManager.RINGER_MODE_NORMAL && beepPlayer == null) {
            // 音量键调节提示音所在的媒体音量
            view.hostActivity.volumeControlStream = AudioManager.STREAM_MUSIC
            beepPlayer = kotlin.runCatching {
                MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setOnCompletionListener(PlayerCompletionListener.instance)
                    // Volume 0.1 on both channels plays the beep at a tenth of the media stream
                    // level.
                    setVolume(0.1f, 0.1f)
                    val afd = view.hostActivity.resources.openRawResourceFd(RawResources.scanner_beep)
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // setDataSource reads from the descriptor before it is closed, and prepare
                    // then loads the sound synchronously.
                    afd.close()
                    prepare()
                }
            }.onFailure {
                // Any setup failure is only logged and leaves beepPlayer null.
                Logger2.logError(30, "QRCodeScanner -> initBeepSound initMediaPlayer error", it)
            }.getOrNull()
        }
    }

    /**
     * 捕获回调
     */
    private class CaptureCallback(private val presenter: QRCodePresenter) : CaptureActivityHandler.CaptureCallback {
        /**
         * 解码成功
         */
        override fun onSuccess(result: Result?, barcodeBitmap: Bitmap?) {
            // A null result is ignored entirely, leaving both flags as they were.
            if (result != null) {
                if (presenter.decoding) {
                    presenter.decoding = false
                }

                // started is cleared on the first result, so later successes are ignored until
                // something sets it back to true.
                if (presenter.started) {
                    presenter.started = false
                    presenter.view.scanResult(result)
                }
            }
        }

        /**
         * 解码失败
         */
        override fun onFail(error: Throwable?) {
            // The flag is reset before the toast, so one pending album decode shows at most one
            // failure message.
            if (presenter.decoding) {
                presenter.decoding = false
                Toast.makeText(presenter.view.hostActivity, "二维码识别失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
