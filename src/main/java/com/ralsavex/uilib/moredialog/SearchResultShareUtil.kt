/*
 * Builds the pieces needed to share a search result: a mini-program share config and a poster
 * request. Both point at the same bridge page path, with the search list URL encoded into its url
 * parameter. Screenshots go through captureScreenshot, which draws the window's decor view, crops
 * its top region and writes a PNG to the cache directory. uploadScreenshot then uploads that file
 * and passes the returned URL to a success callback, or a message to an error callback. The
 * screenshot poster entry chains uploadScreenshot into the URL-taking generateSearchPoster
 * overload through SearchPosterImageCallback and SearchPosterErrorCallback; the object itself
 * holds no fields, so calls share no state.
 */
package com.ralsavex.uilib.moredialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import media.upload.base.ProgressListener
import media.upload.base.UploadCallback
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadResult
import app.upload.image.ImageUploadKt.upload
import com.google.gson.Gson
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.poster.manager.SharePosterManager
import com.ralsavex.base.share.framework.vo.MiniAppShareVo
import com.ralsavex.base.share.model.SharePlatform
import app.share.base.ShareHandler
import com.ralsavex.module.media.upload.base.UploadException
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 搜索结果分享工具类
 * 处理截图上传、小程序配置生成等功能
 */
object SearchResultShareUtil {

    /**
     * 生成搜索分享小程序配置
     */
    fun createSearchMiniAppConfig(
        activity: BaseActivity,
        keyword: String,
        searchParamKey: String?,
        isOwnListDetail: Boolean,
        imageUrl: String?,
        onConfigReady: (MiniAppShareVo) -> Unit
    ): MiniAppShareVo {
        // The config is filled inside apply and returned at once; when an upload is started, pic
        // may still be unset at return, so callers get the finished value through onConfigReady.
        val config = MiniAppShareVo().apply {
            title = String.format("大量\"%s\"推荐，闲置二手超便宜~", keyword)
            content = String.format("大量\"%s\"推荐，闲置二手超便宜~", keyword)
            appId = "YOUR_MINI_PROGRAM_ID"
            // isOwnListDetail picks between two type values; weixin passes its isDebug flag into
            // this parameter.
            miniprogramType = if (isOwnListDetail) 2 else 0

            // 构建小程序页面路径（使用searchParamKey和keyword）
            path = if (searchParamKey != null) {
                // Only encodeForUrl can throw here; on any exception the path falls back to the
                // bridge page without a url parameter. With searchParamKey "k1" and keyword "a b",
                // the whole inner path is encoded, so '/', '?', '=', '&' and the space become %2F,
                // %3F, %3D, %26 and %20.
                try {
                    "pages/webview/bridge?postType=searchResultShare&postId=001&url=${encodeForUrl(
                        "/subPages/list/listAB?searchParamKey=${searchParamKey}&keyword=${keyword}"
                    )}"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "pages/webview/bridge?postType=searchResultShare&postId=001"
                }
            } else {
                // Without a searchParamKey the inner path carries only the keyword; the fallback
                // is the same as above.
                try {
                    "pages/webview/bridge?postType=searchResultShare&postId=001&url=${encodeForUrl(
                        "/subPages/list/listAB?keyword=${keyword}"
                    )}"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "pages/webview/bridge?postType=searchResultShare&postId=001"
                }
            }

            // 上传当前页面截图作为分享图
            if (!imageUrl.isNullOrEmpty() && imageUrl != "0") {
                // 上传截图并获取URL
                uploadScreenshot(activity, { uploadUrl ->
                    pic = uploadUrl
                    // onConfigReady fires from the upload callback, so it may run after
                    // createSearchMiniAppConfig has already returned.
                    onConfigReady(this)
                }, { errorMsg ->
                    // 截图失败，图片置空
                    pic = ""
                    // The error message is dropped and an empty pic is passed on, so onConfigReady
                    // is called on both upload outcomes.
                    onConfigReady(this)
                })
            } else {
                // A null, empty or "0" imageUrl selects a fixed default picture and reports the
                // config synchronously, before the return below.
                pic = "https://static.example/images/1a811888-ddc6-4fe6-b1f2-d7c7a8ee1cd4.jpg"
                onConfigReady(this)
            }
        }

        return config
    }

    /**
     * URL编码（在URLEncoder.encode结果上替换部分字符）
     */
    @Throws(UnsupportedEncodingException::class)
    fun encodeForUrl(input: String): String {
        // URLEncoder produces form encoding, and the replacements move it toward plain
        // percent-encoding. Example: "a b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~". A '+'
        // in the input is already %2B before the first replace, so only spaces become %20.
        return java.net.URLEncoder.encode(input, "UTF-8")
            .replace("+", "%20")        // 空格
            .replace("*", "%2A")         // *
            .replace("%7E", "~")         // ~
            .replace("%21", "!")         // !
            .replace("%27", "'")         // '
            .replace("%28", "(")         // (
            .replace("%29", ")")         // )
    }

    /**
     * 生成搜索海报并返回结果通过回调
     */
    fun generateSearchPoster(
        activity: BaseActivity,
        keyword: String,
        searchParamKey: String?,
        imageUrl: String,
        callback: SharePosterManager.PosterCallback
    ) {
        // 构建海报请求参数
        val title = String.format("大量\"%s\"推荐，闲置二手超便宜~", keyword)
        // An empty imageUrl omits customImg entirely rather than sending an empty value; title and
        // topGuideTitle are present in both branches.
        val params: Map<String, String> = if (imageUrl.isEmpty()) {
            // 无截图时不带自定义图片
            mapOf(
                "title" to title,
                "topGuideTitle" to ""
            )
        } else {
            // "?w=1000" is appended directly to the uploaded URL string.
            mapOf(
                "customImg" to imageUrl + "?w=1000",
                "title" to title,
                "topGuideTitle" to ""
            )
        }

        // Gson serialises the map to a JSON object string, for example
        // {"title":"…","topGuideTitle":""} when there is no image.
        val paramsJson = Gson().toJson(params)

        // 小程序路径
        val url = if (searchParamKey != null) {
            // Same path rules as createSearchMiniAppConfig, but with postId 002 instead of 001;
            // the fallback path keeps 002 as well.
            try {
                "pages/webview/bridge?postType=searchResultShare&postId=002&url=${encodeForUrl(
                    "/subPages/list/listAB?searchParamKey=${searchParamKey}&keyword=${keyword}"
                )}"
            } catch (e: Exception) {
                e.printStackTrace()
                "pages/webview/bridge?postType=searchResultShare&postId=002"
            }
        } else {
            try {
                "pages/webview/bridge?postType=searchResultShare&postId=002&url=${encodeForUrl(
                    "/subPages/list/listAB?keyword=${keyword}"
                )}"
            } catch (e: Exception) {
                e.printStackTrace()
                "pages/webview/bridge?postType=searchResultShare&postId=002"
            }
        }

        // 通过SharePosterManager请求海报
        SharePosterManager.getInstance().requestPoster(
            "custom",
            paramsJson,
            "poster",
            url,
            callback
        )
    }

    /**
     * 分享搜索结果小程序到微信：生成小程序配置（isDebug 时为体验版），配置就绪后由
     * ShareToWeChatCallback 分享并关闭遮罩。uid 不进入分享内容。
     */
    fun weixin(
        activity: BaseActivity,
        keyword: String,
        shareCallback: ShareHandler,
        searchParamKey: String?,
        isDebug: Boolean,
        uid: String?
    ) {
        // 开启遮罩
        activity.setOnBusy(true)
        // imageUrl is null, so the config always takes the default-picture branch and invokes
        // ShareToWeChatCallback before this call returns. The callback gets an empty string for a
        // null searchParamKey, while the config itself still sees the null.
        createSearchMiniAppConfig(
            activity,
            keyword,
            searchParamKey,
            isDebug,
            null,
            ShareToWeChatCallback(activity, keyword, searchParamKey.orEmpty(), SharePlatform.WEIXIN, shareCallback)
        )
    }

    /**
     * 截取当前页面并上传，上传后以截图生成搜索海报；截图失败时回调 onError。uid 不进入海报参数。
     */
    fun generateSearchPoster(
        activity: BaseActivity,
        keyword: String,
        searchParamKey: String?,
        callback: SharePosterManager.PosterCallback,
        uid: String?
    ) {
        // The poster is requested only after the upload succeeds, when SearchPosterImageCallback
        // calls the URL-taking overload. Capture or upload failures reach callback.onError through
        // SearchPosterErrorCallback instead.
        uploadScreenshot(
            activity,
            SearchPosterImageCallback(activity, keyword, searchParamKey, callback),
            SearchPosterErrorCallback(callback)
        )
    }

    /**
     * 将Bitmap保存到临时文件
     */
    fun saveBitmapToTempFile(activity: Activity, bitmap: Bitmap): String? {
        return try {
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val timestamp = dateFormat.format(Date())

            // 使用应用缓存目录保存临时文件
            val cacheDir = activity.cacheDir
            // createTempFile adds a unique part between "share_" and ".png", so repeated shares do
            // not overwrite one another; ImageUploadCallback deletes the file once the upload
            // ends.
            val tempFile = File.createTempFile("share_", ".png", cacheDir)

            val fos = FileOutputStream(tempFile)
            // The return value of compress is not checked, so the size check below is what detects
            // a failed write.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()

            // A missing or zero-length file yields null rather than a path.
            if (tempFile.exists() && tempFile.length() > 0) {
                tempFile.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception, including I/O errors from the cache directory, yields null.
            e.printStackTrace()
            null
        }
    }

    /**
     * 截取当前Activity的截图
     */
    fun captureScreenshot(activity: Activity): File? {
        return try {
            // 获取Activity的根视图
            val decorView = activity.window.decorView
            // Before the decor view is laid out these sizes are 0; createBitmap then throws
            // IllegalArgumentException, which the catch below turns into null.
            val width = decorView.width
            val height = decorView.height

            // 创建一个Bitmap用于保存截图
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The drawn bitmap is then cropped to its top width×min(width, height) region. For
            // example, a 1080×2340 window keeps 1080×1080, while a landscape 2340×1080 window
            // keeps the whole 2340×1080.
            val canvas = Canvas(bitmap)

            // 将视图绘制到Canvas中
            decorView.draw(canvas)

            // 截取屏幕上半部数据 - 从顶部开始，高度为手机屏幕宽度
            val croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, minOf(width, height))
            bitmap.recycle() // 释放原Bitmap内存

            // 保存裁剪后的Bitmap到临时文件
            val filePath = saveBitmapToTempFile(activity, croppedBitmap)
            croppedBitmap.recycle()

            // The file is checked again after saving, so only an existing, non-empty file is
            // returned.
            if (filePath != null) {
                val file = File(filePath)
                if (file.exists() && file.length() > 0) {
                    return file
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 截取当前Activity并上传到服务器
     */
    fun uploadScreenshot(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Capture runs synchronously on the calling thread before the upload starts; the upload
        // outcome arrives through ImageUploadCallback.
        try {
            // 截取当前Activity的截图
            val screenshotFile = captureScreenshot(activity)

            if (screenshotFile != null) {
                val uploadRequest = ImageUploadRequest(
                    context = activity,
                    uploadScene = "search_result_share", // 使用专门的场景标识
                    uploadFile = screenshotFile
                )

                upload(
                    request = uploadRequest,
                    progressListener = UploadProgressListener(),
                    uploadCallback = ImageUploadCallback(onSuccess, screenshotFile, onError)
                )
            } else {
                // A null capture is reported through onError without starting any upload.
                onError("截图失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions thrown while capturing or starting the upload are reported through
            // onError, with the exception message appended.
            onError("截图上传过程出错: ${e.message}")
        }
    }

    /**
     * 上传进度回调
     */
    class UploadProgressListener : ProgressListener {
        /**
         * Progress values are ignored.
         */
        override fun onProgress(progress: Double) {
            // 可以在这里更新上传进度
        }
    }

    /**
     * 图片上传回调
     */
    class ImageUploadCallback(
        private val successCallback: (String) -> Unit,
        private val file: File,
        private val errorCallback: (String) -> Unit
    ) : UploadCallback<ImageUploadRequest, ImageUploadResult> {

        override fun onSuccess(request: ImageUploadRequest, result: ImageUploadResult) {
            // The caller's callback runs before the local screenshot is deleted, so it receives
            // only the remote URL and must not rely on the file.
            successCallback(result.url)

            // 图片上传完成后删除本地文件
            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(request: ImageUploadRequest, exception: UploadException) {
            // The failure message is built from the UploadException, and then the file is removed
            // the same way as on success.
            errorCallback("图片上传失败: ${exception.message}")

            // 上传失败也删除本地文件
            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通用海报生成回调
     */
    class SearchPosterImageCallback(
        private val activity: BaseActivity,
        private val keyword: String,
        private val searchParamKey: String?,
        private val callback: SharePosterManager.PosterCallback
    ) : (String) -> Unit {
        /**
         * Receives the uploaded screenshot URL from uploadScreenshot and forwards it as imageUrl
         * to the generateSearchPoster overload that takes one; an empty URL there means no
         * customImg is sent.
         */
        override fun invoke(imageUrl: String) {
            // 调用海报生成
            generateSearchPoster(activity, keyword, searchParamKey, imageUrl, callback)
        }
    }

    /**
     * 通用海报错误回调
     */
    class SearchPosterErrorCallback(
        private val callback: SharePosterManager.PosterCallback
    ) : (String) -> Unit {
        override fun invoke(errorMsg: String) {
            // This wraps a message already built by uploadScreenshot or ImageUploadCallback, so an
            // upload failure message carries two prefixes.
            callback.onError("截图上传失败: $errorMsg")
        }
    }
}
