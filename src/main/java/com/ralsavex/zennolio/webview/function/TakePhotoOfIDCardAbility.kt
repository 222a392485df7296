/*
 * Serves a web page's request for an ID card image, taken on a camera page or picked from the
 * album, and replies with a JPEG data URL. takePhotoOfIDCard keeps the request in mReq and a
 * result config in mPictureResultConfig. It then either opens the media picker, or asks for camera
 * permission and routes to the capture page with a request code. The capture result comes back
 * through onActivityResult and the album result through the picker callback. Both decode the file
 * on an IO thread, shrink and re-encode it with convertPicToBase64String, and reply on the main
 * thread with a status, the request id and, on success, the image data and path.
 */
package com.ralsavex.zennolio.webview.function

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.media.upload.MediaUploadLauncher
import app.ui.data.ItemInfo
import app.relation.callback.ValueParser
import app.media.model.ResultCallback as IMediaPickerCallback
import app.media.model.MediaFileList
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import privacy.permission.text.PermissionRegistry
import app.privacy.permission.event.PermissionDescriptions
import app.privacy.permission.event.ResultCallback as PermissionResultCallback
import app.base.util.UtilRegistry
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import app.router2.RouteDispatcher
import app.service.adapter.ServiceRegistry
import app.log.Logger2
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File

@AbilityGroupForWeb
class TakePhotoOfIDCardAbility : WebContainerBridge(), ActivityResultListener {

    /**
     * onActivityResult compares incoming request codes against this value, so it must match the
     * code put on the capture route in startTakeIDCard.
     */
    @AbilityActivityRequestCode
    private var TAKE_ID_CARD_RESULT_CODE = 0
    @AbilityActivityRequestCode
    private var TAKE_ID_CARD_FROM_ALBUM_RESULT_CODE = 0
    /**
     * Holds the pending web request; a second call overwrites it, and onDetach clears it so later
     * replies are dropped by the safe calls.
     */
    private var mReq: LegacyAbility<TakePhotoOfIDCardParams>? = null
    /**
     * Carries the request id that every reply sends back so the page can match the answer to its
     * call.
     */
    private var mPictureResultConfig: ItemInfo? = null

    /**
     * Returns an empty string for a null or recycled bitmap; otherwise scales it to a 320-pixel
     * short side (both callers pass 320), encodes it as JPEG and prefixes the Base64 text so the
     * web side can use it as a data URL.
     */
    private fun convertPicToBase64String(bitmap: Bitmap?, compressWidth: Int): String {
        return if (bitmap != null && !bitmap.isRecycled) {
            val outputStream = ByteArrayOutputStream()
            val bitmap2 = getScaledBitmap(bitmap, "$compressWidth")
            var quality = 100
            bitmap2?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            var imgData = outputStream.toByteArray()
            // Lower the JPEG quality step by step until the data fits in 64 KB
            while (imgData.size > 65536 && quality > 10) {
                Logger2.log("缩略图大于 64k ：${imgData.size/1024}   qualitySize: $quality")
                quality -= 10
                val baos = ByteArrayOutputStream()
                (bitmap2 ?: bitmap).compress(Bitmap.CompressFormat.JPEG, quality, baos)
                imgData = baos.toByteArray()
            }
            // The scaled copy is freed here, and the caller frees the decoded source afterwards.
            if (bitmap2 != null && !bitmap2.isRecycled) {
                bitmap2.recycle()
            }
            "data:image/jpeg;base64," + Base64.encodeToString(imgData, Base64.NO_WRAP)
        } else ""
    }

    // Scales the bitmap so that its shorter side equals the given pixel count
    private fun getScaledBitmap(bitmap: Bitmap, compressWidth: String): Bitmap? {
        // A non-numeric width falls back to 1080.
        val screenWidth = ValueParser.parseIntOrDefault(compressWidth, 1080)
        val realWidth = bitmap.width
        val realHeight = bitmap.height
        var scaledWidth = realWidth
        var scaledHeight = realHeight
        // Scaling happens only when the target is below both sides and not zero, so small images
        // keep their size. Example: 3000x4000 with 320 gives width 320 and height 4000 / (3000 /
        // 320) = 426.
        if (screenWidth < realWidth && screenWidth < realHeight && screenWidth != 0) {
            if (realWidth <= realHeight) {
                scaledWidth = screenWidth
                scaledHeight = (realHeight / (realWidth * 1.0f / scaledWidth)).toInt()
            } else {
                scaledHeight = screenWidth
                scaledWidth = (realWidth / (realHeight * 1.0f / scaledHeight)).toInt()
            }
        }
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    private fun startTakeIDCard(
        isFront : Boolean,
        tip :String?,
        compressQuality : Int,
        compressWidth : Int?,
        type : String?,
        switchCamrea: Boolean
    ){
       // Without a host fragment no page is opened.
       hostFragment?.let {
        val request = RouteDispatcher.newBus()
            .setModule("core")
            .setPage("takeIDCard")
            .setAction("jump")
            .setRequestCode(TAKE_ID_CARD_RESULT_CODE)
        // The capture page reads these extras by key, so the keys, including "swithCamrea", must
        // stay as they are.
        request.putBoolean("isFront", isFront)
            .putString("tip", tip)
            .putInt("quality",compressQuality)
            .putInteger("width",compressWidth)
            .putString("type",type)
            .putBoolean("swithCamrea",switchCamrea)
            .jumpFromFragment(it)
       }
    }

    /**
     * The params parse this way: compressQuality "0.5" becomes 50 and a missing value becomes "1",
     * i.e. 100. A non-numeric compressWidth becomes -1, and isFront and switchCamera are true only
     * for "1".
     */
    @AbilityMethodForWeb(param = TakePhotoOfIDCardParams::class)
    fun takePhotoOfIDCard(req: LegacyAbility<TakePhotoOfIDCardParams>) {
        mReq = req
        val params = req.param
        // compressQuality is taken as given unless the route service reports it null or empty, in
        // which case "1" is used.
        val compressQualityStr = if (!ServiceRegistry.getRouteService().isNullOrEmpty(params.compressQuality, false)) {
            params.compressQuality
        } else "1"
        val tip = params.tip
        val isFront = "1" == params.isFront
        val switchCamrea = "1" == params.switchCamera
        val compressQuality = (ValueParser.parseDouble(compressQualityStr, 1.0) * 100).toInt()
        val compressWidthStr = params.compressWidth
        val compressWidth = compressWidthStr?.toIntOrNull() ?: -1
        val nativeImagePath = params.type

        // nativeSizeStr keeps the quality text before it is turned into a percentage.
        val config = ItemInfo().apply {
            requestId = params.requestid
            configurationResultUrl = params.callback
            nativeSizeStr = compressQualityStr
        }
        mPictureResultConfig = config

        // "1" takes the album path; any other value, including null, takes the camera path behind
        // a permission request.
        if (params.chooseAlbum == "1") {
            val callback = object: IMediaPickerCallback{
                override fun onCancel() {
                    // A cancelled pick still answers the page with the failure code "-1", so the
                    // web side is not left waiting.
                    mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config.requestId)
                }
                override fun onResult(result: MediaFileList) {
                    if (!UtilRegistry.displayUtils.isCollectionEmpty(result.files)) {
                        onTakeIDCardFromAlbumResult(result.files, mPictureResultConfig)
                    } else {
                        mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config.requestId)
                    }
                }
            }
            MediaUploadLauncher.launchPickerForScene(callback, 1, "提醒", "选择证件照")
        } else {
            // The host context is cast to FragmentActivity, so the ability must run inside one.
            PermissionManager.instance.requestPermission(req.hostContext as FragmentActivity,
                RequestParams.create()
                    .setUsageScene(PermissionRegistry.UsageScenes.realPersonAuth)
                    .addPermission(
                        PermissionInfo2(
                            Manifest.permission.CAMERA,
                            PermissionDescriptions.buildPermissionDescription(
                                PermissionRegistry.PermissionDetails.storage.name,
                                "实人认证"
                            )
                        )
                    ),
                object : PermissionResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        // The camera page is opened only when the permission is granted.
                        if (!result) {
                            mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config.requestId)
                            return
                        }
                        startTakeIDCard(
                            isFront = isFront,
                            tip = tip,
                            compressQuality = compressQuality,
                            compressWidth = compressWidth,
                            type = nativeImagePath,
                            switchCamrea = switchCamrea
                        )
                    }
                }
            )
        }
    }

    /**
     * Other request codes are ignored; the album path does not come through here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TAKE_ID_CARD_RESULT_CODE) {
            onTakeIDCardResult(data, resultCode, mPictureResultConfig)
        }
    }

    @SuppressLint("CheckResult")
    private fun onTakeIDCardFromAlbumResult(mediaList: List<MediaFileList.MediaFile2>?, config: ItemInfo?) {
        // Only the first picked file is used.
        if (mediaList?.size!! > 0) {
            val imageFile1 = mediaList[0]
            val file = File(imageFile1.filePath)
            Observable.just(file)
                .map {
                    val bmpOptions = BitmapFactory.Options()
                    // RGB_565 stores two bytes per pixel instead of four, which halves the memory
                    // used while decoding a full-size photo.
                    bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565
                    val bmp: Bitmap? = NBSBitmapFactoryInstrumentation.decodeFile(file.absolutePath, bmpOptions)
                    // A file that cannot be decoded maps to null, which the subscriber turns into
                    // a failure reply.
                    if (bmp == null) null else {
                        val imgData = convertPicToBase64String(bmp, 320)
                        recycleBitmap(bmp)
                        imgData
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imgData ->
                    if (imgData == null) {
                        mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config?.requestId)
                    } else {
                        mReq?.completeWithStringVarargs("0", "上传成功", "requestId", config?.requestId,
                            "imgData", imgData, "imgPath", file.absolutePath)
                    }
                }, {
                    mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config?.requestId)
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun onTakeIDCardResult(data: Intent?, resultCode: Int, config: ItemInfo?) {
        // Only result code 100 counts as a finished capture. A missing intent, another code, or a
        // missing config sends a failure reply to the web side.
        if (data != null && resultCode == 100 && config != null) {
            // The capture page hands back the saved image path under this key.
            val imgPath = data.getStringExtra("resultPathKey")
            val file = File(imgPath)

            // This chain mirrors the album path, but the capture path here is read from the result
            // intent.
            Observable.just(imgPath)
                .map<String?> {
                    val bmpOptions = BitmapFactory.Options()
                    bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565
                    val bmp: Bitmap? = NBSBitmapFactoryInstrumentation.decodeFile(file.absolutePath, bmpOptions)
                    if (bmp == null) null else {
                        val imgData = convertPicToBase64String(bmp, 320)
                        recycleBitmap(bmp)
                        imgData
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imgData ->
                    if (imgData == null) {
                        mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config.requestId)
                    } else {
                        mReq?.completeWithStringVarargs("0", "上传成功", "requestId", config.requestId,
                            "imgData", imgData, "imgPath", file.absolutePath)
                    }
                }, {
                    mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config.requestId)
                })
        } else {
            mReq?.completeWithStringVarargs("-1", "上传失败", "requestId", config?.requestId)
        }
    }

    /**
     * The isRecycled check skips bitmaps already freed, and any error from recycle is printed and
     * swallowed.
     */
    private fun recycleBitmap(bmp: Bitmap?) {
        if (bmp != null && !bmp.isRecycled) {
            try {
                bmp.recycle()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Once the host detaches, results still in flight find mReq null and send nothing.
     */
    override fun onDetach() {
        super.onDetach()
        mReq = null
    }

    /**
     * The web side sends every field as a string. Flags count as set only when equal to "1", and
     * compressQuality is a fraction that is multiplied by 100.
     */
    data class TakePhotoOfIDCardParams (
        val compressQuality: String?,
        val compressWidth: String?,
        val requestid: String?,
        val tip: String?,
        val isFront: String?,
        val type: String?,
        val chooseAlbum: String?,
        val switchCamera: String?
    ) : InvokeParam()
}
