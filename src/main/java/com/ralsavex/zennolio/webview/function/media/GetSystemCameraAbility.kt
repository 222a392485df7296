/*
 * Lets a web page take a photo with the system camera. getSystemCamera fills in defaults and asks
 * for storage and camera permissions, then startCamera registers a MediaStore entry for a cache
 * file and launches the capture intent. The settings for that shot are kept in
 * mPictureResultConfig until onActivityResult passes a successful result to onTakePictureResult.
 * That method reads the photo in the background, scales it, builds a base64 JPEG thumbnail, saves
 * a copy at the requested quality and starts an upload. Every failure is reported to the page as
 * "-1" through req.
 */
package com.ralsavex.zennolio.webview.function.media

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

import app.relation.callback.ValueParser
import app.relation.callback.BitmapSaver
import app.ui.data.ItemInfo
import appeal.upload.UploadLauncher
import app.util2.StorageUtils
import webcontainer.ability.WebContainerBridge
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.LegacyAbility
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.permission.request.PermissionManager
import app.permission.request.PermissionInfo2
import app.privacy.permission.event.PermissionDescriptions
import app.privacy.permission.event.ResultCallback
import privacy.permission.text.PermissionRegistry
import app.base.service.api.UtilExport
import app.log.Logger2
import reactive.schedulers.AppSchedulers
import rx.internal.util.ScalarSynchronousObservable

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 获取系统照相机功能
 */
@AbilityGroupForWeb
class GetSystemCameraAbility : WebContainerBridge(), ActivityResultListener {
	/**
	 * Compared in onActivityResult to recognise the result of the capture intent launched in
	 * startCamera.
	 */
	@AbilityActivityRequestCode
	private var TAKE_PICTURE_RESULT_CODE = 0
	/**
	 * Settings of the one pending shot: label holds the request id, path the photo file, url the
	 * compress quality and photoMinPixel the short-side limit. A second getSystemCamera call
	 * overwrites it.
	 */
	private var mPictureResultConfig: ItemInfo? = null
	/**
	 * Set by each getSystemCamera call and cleared in onDetach; the background work checks it, so
	 * a detached bridge sends no result.
	 */
	var req: LegacyAbility<GetSystemCameraParam>? = null

	data class GetSystemCameraParam(
		val photoMinPixel: String?,
		val compressQuality: String?,
		val requestid: String?
	) : InvokeParam()

	/**
	 * 转成base64字符串
	 */
	private fun convertPicToBase64String(bitmap: Bitmap?, size: Int): String {
		/**
		 * A missing or recycled bitmap yields an empty string instead of a data URI.
		 */
		if (bitmap == null || bitmap.isRecycled) {
			return ""
		}
		val outputStream = ByteArrayOutputStream()
		/**
		 * With size 320 the thumbnail's short side is cut to 320 pixels when both sides are
		 * larger.
		 */
		var bitmap2 = getScaledBitmap(bitmap, "$size")
		var temp = 100
		bitmap2.compress(Bitmap.CompressFormat.JPEG, temp, outputStream)
		var bytes = outputStream.toByteArray()
		/**
		 * Quality drops in steps of 10 from 100 while the JPEG exceeds 64 KB, stopping at 10 even
		 * if it is still larger.
		 */
		while (bytes.size > 64 * 1024 && temp > 10) {
			Logger2.debug("缩略图大于 64k ：${(bytes.size / 1024)}" + "   qualitySize: $temp")
			temp -= 10
			val stream = ByteArrayOutputStream()
			bitmap2.compress(Bitmap.CompressFormat.JPEG, temp, stream)
			bytes = stream.toByteArray()
		}
		/**
		 * This recycles only a scaled copy; when the thumbnail size leaves the input unscaled,
		 * the same instance comes back and is kept for the save afterwards.
		 */
		if (bitmap2 != bitmap && !bitmap2.isRecycled) {
			bitmap2.recycle()
		}
		return "data:image/jpeg;base64," + Base64.encodeToString(
			bytes,
			Base64.NO_WRAP
		)
	}

	/**
	 * 获取压缩的bitmap
	 */
	private fun getScaledBitmap(bitmap: Bitmap, minPixel: String): Bitmap {
		// An unparsable value falls back to 1080; 0 turns scaling off through the check below.
		var maxSize = ValueParser.parseIntOrDefault(minPixel, 1080)
		val srcWidth = bitmap.width
		val srcHeight = bitmap.height
		var displayWidth = srcWidth
		var displayHeight = srcHeight
		// Scales only when both sides exceed maxSize, shrinking the short side to maxSize.
		// Example: 4000x3000 with 1080 gives scale 3000/1080 ≈ 2.78, so about 1440x1080.
		if (maxSize < srcWidth && maxSize < srcHeight && maxSize != 0) {
			if (srcWidth <= srcHeight) { //短边缩放到设定的像素值
				val scale = srcWidth * 1f / maxSize
				displayHeight = ((srcHeight / scale)).toInt()
				displayWidth = maxSize
			} else {
				val scale = srcHeight * 1f / maxSize
				displayHeight = maxSize
				displayWidth = ((srcWidth / scale)).toInt()
			}
		}
		return Bitmap.createScaledBitmap(bitmap, displayWidth, displayHeight, true)
	}

	/**
	 * 拍照回调
	 */
	private fun onTakePictureResult(
		data: Intent?,
		resultCode: Int,
		pictureConfig: ItemInfo?
	) {
		Logger2.debug("code:$resultCode")
		if (resultCode == Activity.RESULT_OK && pictureConfig != null && req != null) {
			// 后台读取照片，缩放、保存后上传
			ScalarSynchronousObservable.create<Any?>(null).subscribeOn(AppSchedulers.background()).subscribe {
				val path = pictureConfig.path
				val sourceBitmap = BitmapSaver.getBitmapFromFile(path)
				if (sourceBitmap != null && !sourceBitmap.isRecycled) {
					val mBitmap = getScaledBitmap(
						sourceBitmap,
						pictureConfig.photoMinPixel
					)
					// The source is recycled only when scaling produced a new bitmap, since
					// mBitmap is still needed.
					if (mBitmap != sourceBitmap && !sourceBitmap.isRecycled) {
						sourceBitmap.recycle()
					}
					val base64Image =
						convertPicToBase64String(mBitmap, 320)
					val compressQuality =
						ValueParser.parseDouble(pictureConfig.url, 1.0)
					val file = BitmapSaver.saveBitmapAsJpeg(
						mBitmap,
						(compressQuality * 100).toInt(),
						pictureConfig.path.replace(".jpg", "_0.jpg")
					)
					if (file != null) {
						// The callback receives the thumbnail and the config so it can answer with
						// the request id.
						UploadLauncher.startUpload(file, OnTakePictureUploadCallback(this, base64Image, pictureConfig))
					} else {
						// A failed save or a photo that cannot be read reports "-1" to the page.
						req?.completeWithStringVarargs("-1", "上传失败", "requestId", pictureConfig.label)
					}
				} else {
					req?.completeWithStringVarargs("-1", "上传失败", "requestId", pictureConfig.label)
				}
			}
		}
	}

	/**
	 * 拉起系统相机拍照
	 */
	private fun startCamera(
		req: LegacyAbility<GetSystemCameraParam>,
		file: File,
		requestid: String?,
		compressQuality: String?,
		photoMinPixel: String?
	) {
		val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		try {
			val values = ContentValues(1)
			// The DATA column points the new MediaStore entry at the cache file, so the camera's
			// output goes there.
			values.put(MediaStore.Images.Media.DATA, file.absolutePath)
			val fileUri = (ServiceRegistry.appInfo as ContextResources)
				.appContext
				.contentResolver
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
		} catch (e: Exception) {
			// If the MediaStore insert throws, the camera is not started and the page is told
			// the call failed.
			req.completeWithStringMessage("-1", "调用失败")
			return
		}
		// Assigning flags replaces any flags already set on the intent.
		intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
		try {
			val pictureConfig = ItemInfo()
			pictureConfig.label = requestid
			pictureConfig.path = file.absolutePath
			pictureConfig.url = compressQuality
			pictureConfig.photoMinPixel = photoMinPixel
			// Stored before launch so onActivityResult can read it when the camera returns.
			mPictureResultConfig = pictureConfig
			hostFragment?.startActivityForResult(intent, TAKE_PICTURE_RESULT_CODE)
		} catch (e: Exception) {
			e.printStackTrace()
			req.completeWithStringMessage("-1", "调用失败")
			return
		}
		// "0" only confirms the camera was launched; the photo's outcome is reported later by the
		// upload path.
		req.completeWithStringMessage("0", "调用成功")
	}

	@AbilityMethodForWeb(param = GetSystemCameraParam::class)
	fun getSystemCamera(req: LegacyAbility<GetSystemCameraParam>) {
		this.req = req
		// Empty values are replaced by "1080" pixels and quality "1".
		val photoMinPixel =
			if (UtilExport.getStringUtil().isEmpty(req.data.photoMinPixel)) "1080" else req.data.photoMinPixel
		val compressQuality =
			if (UtilExport.getStringUtil().isEmpty(req.data.compressQuality)) "1" else req.data.compressQuality
		val requestid = req.data.requestid ?: ""
		try {
			// The millisecond timestamp names a new cache file for each call.
			val pictureFile = File(StorageUtils.getCacheDirPath(), "${System.currentTimeMillis()}.jpg")
			PermissionManager.requestPermission(
				hostActivity as FragmentActivity,
				RequestParams.create()
					.setUsageScene(PermissionRegistry.UsageScenes.album)
					.addPermission(
						PermissionInfo2(
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							PermissionDescriptions.create(
								PermissionRegistry.PermissionDetails.storage.permission,
								"选取或拍摄照片、视频"
							)
						)
					)
					.addPermission(
						PermissionInfo2(
							Manifest.permission.CAMERA,
							PermissionDescriptions.create(
								PermissionRegistry.PermissionDetails.camera.permission,
								"选取或拍摄照片、视频"
							)
						)
					),
				object : ResultCallback<Boolean> {
					override fun onResult(result: Boolean) {
						if (result) {
							startCamera(req, pictureFile, requestid, compressQuality, photoMinPixel)
						} else {
							req.completeWithStringMessage("-1", "调用失败")
						}
					}
				}
			)
		} catch (e: Exception) {
			// Covers the cast of hostActivity as well as failures while building the permission
			// request.
			req.callbackParamError()
		}
	}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Cancelled captures are dropped here, so the page gets nothing beyond the earlier "0".
		if (requestCode == TAKE_PICTURE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
			onTakePictureResult(data, resultCode, mPictureResultConfig)
		}
	}
	override fun onDetach() {
		super.onDetach()
		// Once req is null, onTakePictureResult skips any photo that arrives afterwards.
		req = null
	}
}
