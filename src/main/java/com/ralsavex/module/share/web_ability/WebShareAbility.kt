/*
 * Exposes two bridge methods to web pages. One passes a share request to AnonymousShareDelegate
 * and reports the outcome through WebShareCallback. The other draws the host activity's decor view
 * into a bitmap, crops a region below the status bar to a requested width-to-height ratio, and
 * returns it as a Base64 JPEG string. Both methods first require a non-null hostActivity, and
 * every failure path answers through req.fail with a negative code. The screenshot path runs
 * takeScreenshotByRatio and then bitmapToBase64, recycling each bitmap once its pixels are no
 * longer needed.
 */
package com.ralsavex.module.share.web_ability

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64

import androidx.annotation.Keep

import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.channel.AnonymousShareDelegate
import com.ralsavex.module.share.channel.IAnonymousShare
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

import app.share2.ShareCallback

import java.io.ByteArrayOutputStream

import kotlin.math.min

@AbilityGroupForWeb
class WebShareAbility : WebContainerBridge() {

    /**
     * 分享
     */
    @AbilityMethodForWeb(param = ShareParam::class)
    fun baseShare(req: PlainLegacyAbility<ShareParam>) {
        val activity = hostActivity
        if (activity == null) {
            req.fail(errorCode = -1, errorMsg = "宿主Activity为空")
            return
        }
        // The callback holds req, so the share result reaches the page whenever the delegate
        // reports it, which may be after this method returns.
        AnonymousShareDelegate.share(
            activity,
            req.param.scene,
            req.param.type,
            req.param.data,
            WebShareCallback(req)
        )
    }

    /**
     * 截图，按比例裁剪
     */
    @AbilityMethodForWeb(param = WebShareScreenShotParam::class)
    fun captureFallbackImage(req: PlainLegacyAbility<WebShareScreenShotParam>) {
        val activity = hostActivity
        if (activity == null) {
            req.fail(errorCode = -1, errorMsg = "宿主Activity为空")
            return
        }
        val ratio = req.param.ratio
        // Ratio is width divided by height, so zero or a negative value would give an infinite or
        // negative crop height and is rejected before any drawing.
        if (ratio <= 0f) {
            req.fail(errorCode = -1, errorMsg = "宽高比参数无效")
            return
        }
        try {
            val croppedBitmap = takeScreenshotByRatio(activity, ratio)
            if (croppedBitmap == null) {
                req.fail(errorCode = -1, errorMsg = "截图失败")
                return
            }
            // 转换为 Base64
            val base64 = bitmapToBase64(croppedBitmap)
            // The bitmap is recycled before the null check because only the encoded string is used
            // after this point.
            croppedBitmap.recycle() // 释放 Bitmap 内存
            if (base64 == null) {
                req.fail(errorCode = -1, errorMsg = "Base64转换失败")
                return
            }
            val result = mapOf("imageBase64String" to base64) // 裁剪后的截图Base64数据
            req.completeWithParamMap(0, "生成截图成功", result)

        } catch (e: Exception) {
            e.printStackTrace()
            req.fail(errorCode = -1, errorMsg = "截图失败：${e.message}")
        }
    }

    /**
     * 核心截图逻辑：截取当前Activity，并按比例裁剪
     */
    private fun takeScreenshotByRatio(activity: Activity, ratio: Float): Bitmap? {
        return try {
            val window = activity.window ?: return null
            val decorView = window.decorView ?: return null
            val screenWidth = decorView.width
            if (screenWidth <= 0) return null
            // 获取状态栏高度，从Y轴偏移开始裁剪
            val statusBarHeight = getStatusBarHeight(activity)
            // 基于宽度+比例计算高度（目标高度 = 宽度/比例）
            val targetHeight = (screenWidth / ratio).toInt()
            // 限制高度不超过可用区域（避免超出屏幕）
            val maxAvailableHeight = decorView.height - statusBarHeight
            // This caps the crop so it fits below the status bar. With a decor height of 2400 and
            // a status bar of 96, 2304 pixels are available: a 1440 target stays as it is, while
            // ratio 0.4 (target 2700) is cut to 2304.
            val croppedHeight = min(targetHeight, maxAvailableHeight)
            // 1. 全屏截图（截取完整的window.decorView）
            val fullBitmap = Bitmap.createBitmap(
                decorView.width,
                decorView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(fullBitmap)
            // The bitmap takes the decor view's current size, so the view must already be laid
            // out, which the width check above requires.
            decorView.draw(canvas)

            // 2. 裁剪：从状态栏高度的Y轴偏移开始，裁剪宽度=全屏宽，高度=计算后的croppedHeight
            val croppedBitmap = Bitmap.createBitmap(
                fullBitmap,
                0,                  // X轴从0开始（屏幕左边缘）
                statusBarHeight,    // Y轴从状态栏高度开始（跳过状态栏）
                screenWidth,        // 裁剪宽度=全屏宽
                croppedHeight       // 裁剪高度=按比例计算的高度
            )

            fullBitmap.recycle() // 释放全屏Bitmap内存
            croppedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(activity: Activity): Int {
        var height = 0
        // 通过系统资源获取
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so the height stays 0 and the crop
        // starts at the top edge.
        if (resourceId > 0) {
            height = activity.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }


    /**
     * Bitmap 转 Base64
     */
    private fun bitmapToBase64(bitmap: Bitmap): String? {
        var base64: String? = null
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // 压缩为 JPEG 格式，质量 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            // NO_WRAP produces one unbroken line, which goes straight into the result map.
            base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            byteArrayOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This stays null if compression or encoding threw, which the caller turns into a Base64
        // failure.
        return base64
    }

    /**
     * Each share outcome becomes a code for the page, all sent through req.fail: 0 for success, -2
     * for cancel, -3 for an unsupported channel, -4 for an unsupported type, and -1 for any other
     * error.
     */
    class WebShareCallback(private val req: PlainLegacyAbility<ShareParam>) : ShareCallback {
        override fun onSuccess() {
            req.fail(errorCode = 0, errorMsg = "分享成功")
        }

        override fun onError(e: ShareException) {
            when (e) {
                is IAnonymousShare.UnSupportShareChannelException -> {
                    req.fail(errorCode = -3, errorMsg = e.message)
                }

                is IAnonymousShare.UnSupportShareTypeException -> {
                    req.fail(errorCode = -4, errorMsg = e.message)
                }

                else ->
                    req.fail(errorCode = -1, errorMsg = "分享失败：${e.message}")
            }
        }

        override fun onCancel() {
            req.fail(errorCode = -2, errorMsg = "分享取消")
        }
    }

    @Keep
    data class ShareParam(
        @AbilityRequiredFiled
        val scene: String,
        @AbilityRequiredFiled
        val type: String,
        @AbilityRequiredFiled
        val data: IAnonymousShare.ShareData
    ) : InvokeParam()


    /**
     * ratio is the crop's width over its height, and baseShare's sibling rejects values at or
     * below zero.
     */
    @Keep
    data class WebShareScreenShotParam(
        @AbilityRequiredFiled
        val ratio: Float
    ) : InvokeParam()


}
