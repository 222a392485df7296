/*
 * Routes a WebView file-chooser request through an ordered list of handlers, and turns Android's
 * permission and activity-result callbacks into suspending calls. onShowFileChooser tries the
 * image, video and default handlers in turn. The image and video handlers take requests whose
 * accept types match their MIME family, show a two-item dialog, then launch either the camera or
 * the system picker. The default handler takes any request and opens the platform chooser intent.
 * requestPermissions and launchForResult park their continuations in maps keyed by a random
 * request code, so the host must forward onRequestPermissionsResult and onActivityResult here for
 * those calls to resume.
 */
package com.ralsavex.module.webview.container.helper

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.MimeTypeFilter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ralsavex.module.webview.container.WebContainer
import app.webview.callback.DialogBuilder
import app.webview.callback.DialogItem
import com.ralsavex.module.webview.container.widget.InternalListContentDialog
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.random.Random
import jsbridge.ability.hostActivity
import jsbridge.ability.hostFragment

/**
 * webview[android.webkit.WebChromeClient.onShowFileChooser]接口的支持类
 */
class WebFileChooseHelper(val webContainerLayout: WebContainerLayout) {

    // 所有的Handler
    val handlers: List<Lazy<ChooseHandler>> = listOf(
        lazy { ImageHandler() },
        lazy { VideoHandler() },
        lazy { DefaultHandler() }
    )

    // 按 requestCode 等待权限申请结果的协程
    val permissionContinuations: MutableMap<Int, CancellableContinuation<Boolean>> = LinkedHashMap()

    // 按 requestCode 等待 activity result 的协程
    val activityResultContinuations: MutableMap<Int, CancellableContinuation<Pair<Int, Intent?>>> = LinkedHashMap()

    /**
     * Returning true means a handler has taken over filePathCallback and will answer it later,
     * possibly after the user acts. False means no handler took it.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // The platform signature makes all three arguments nullable. If any of them is null, the
        // helper declines.
        if (webView == null || filePathCallback == null || fileChooserParams == null) {
            return false
        }
        val localHost = webContainerLayout.host
        // The host fragment's lifecycleScope is preferred, so launched work is cancelled with the
        // fragment. With no host fragment, a new main-thread scope with a SupervisorJob is built,
        // and nothing here ties it to a lifecycle.
        val scope = localHost?.hostFragment?.lifecycleScope
            ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        for (handler in handlers) {
            // A handler that throws is logged and counted as false, so the next handler still gets
            // a chance.
            val result = runCatching {
                // Lazy creates each handler on first use and reuses it for later requests.
                handler.value.handle(scope, filePathCallback, fileChooserParams)
            }.onFailure {
                WebContainer.webProvider.appLogger.error("WebContainer_WebFileChooser", it)
            }.getOrDefault(false)
            if (result) {
                return true
            }
        }
        return false
    }

    /**
     * 控制文件选中行为的一个接口.
     *
     */
    interface ChooseHandler {

        /**
         * 处理文件
         *
         * @param scope 用于启动协程的作用域
         * @param filePathCallback web容器调用的回调
         * @param fileChooserParams web容器调用时传递的选中参数
         * @return true 已经处理该操作; false 不支持该文件选择
         */
        fun handle(
            scope: CoroutineScope,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean
    }

    /**
     * 默认的处理器, 直接使用系统自带的方法
     *
     */
    inner class DefaultHandler : ChooseHandler {

        override fun handle(
            scope: CoroutineScope,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // The platform-built chooser intent goes through launchForResult. parseResult then
            // turns the result code and intent into the URI array, or null on cancel. handle
            // returns true before that result exists.
            scope.launch {
                val result = launchForResult(fileChooserParams.createIntent())
                filePathCallback.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(result.first, result.second)
                )
            }
            return true
        }
    }

    /**
     * Handles requests that accept video. The user picks between recording a new clip and choosing
     * an existing file.
     */
    inner class VideoHandler : ChooseHandler {

        override fun handle(
            scope: CoroutineScope,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            val target = fileChooserParams.acceptTypes.any { type ->
                MimeTypeFilter.matches(type, "video/*")
            }
            if (!target) {
                return false
            }
            scope.launch {
                // The fragment is looked up again inside the coroutine. Without it no dialog can
                // be shown, so WebView gets null right away.
                val fragmentManager = webContainerLayout.host?.hostFragment?.childFragmentManager
                if (fragmentManager == null) {
                    filePathCallback.onReceiveValue(null)
                    return@launch
                }
                // Only onItemSelected sets this flag. A dismiss after a selection therefore does
                // not answer null and leaves the answer to the chosen action. A dismiss with no
                // selection answers null.
                var selected = false
                showFileChooseDialog(
                    fragmentManager,
                    arrayOf(DialogItem("录像"), DialogItem("从相册选择")),
                    onDismiss = {
                        if (!selected) {
                            filePathCallback.onReceiveValue(null)
                        }
                    },
                    onItemSelected = { index ->
                        selected = true
                        scope.launch {
                            // Index 0 is the first menu item, which starts recording. Any other
                            // index opens the picker.
                            if (index == 0) {
                                recordVideo(filePathCallback)
                            } else {
                                chooseVideo(filePathCallback, fileChooserParams)
                            }
                        }
                    }
                )
            }
            return true
        }

        /**
         * 选择视频
         *
         * @param fileChooserParams
         * @param filePathCallback
         */
        suspend fun chooseVideo(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ) {
            try {
                // The parameter is nullable here, but a null value fails at this line. The catch
                // below then turns that failure into a null answer.
                val intent = fileChooserParams!!.createIntent()
                // Lets the picker's activity read content URIs carried on the outgoing intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val resultIntent = launchForResult(intent)
                resultIntent.second?.let {
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultIntent.first, resultIntent.second))
            } catch (throwable: Throwable) {
                WebContainer.webProvider.appLogger.error("WebContainer_WebFileChooser", throwable)
                filePathCallback.onReceiveValue(null)
            }
        }

        /**
         * 录制视频
         *
         * @param filePathCallback
         */
        suspend fun recordVideo(
            filePathCallback: ValueCallback<Array<Uri>>
        ) {
            // Both camera and storage permissions must be granted. A refusal, or a failure while
            // asking, answers null.
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if(!requestPermissions(permissions)) {
                filePathCallback.onReceiveValue(null)
                return
            }
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            val resultIntent = launchForResult(intent)
            // The recorded clip's URI is read from the result intent's data, but only when the
            // result code is RESULT_OK. A cancel, or a result with no intent or no data, leads to
            // the null answer below.
            val uri: Uri? = resultIntent.second?.takeIf {
                resultIntent.first == Activity.RESULT_OK
            }?.let {
                it.data
            }
            if(uri == null) {
                filePathCallback.onReceiveValue(null)
                return
            }
            filePathCallback.onReceiveValue(arrayOf(uri))
        }
    }

    /**
     * 照片处理器
     *
     */
    inner class ImageHandler : ChooseHandler {

        override fun handle(
            scope: CoroutineScope,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // 判断是否是支持图片的
            val target = fileChooserParams.acceptTypes.any { type ->
                MimeTypeFilter.matches(type, "image/*")
            }
            if (!target) {
                return false
            }
            // Mirrors VideoHandler: without a fragment to show the dialog, WebView is answered
            // with null.
            scope.launch {
                val fragmentManager = webContainerLayout.host?.hostFragment?.childFragmentManager
                if (fragmentManager == null) {
                    filePathCallback.onReceiveValue(null)
                    return@launch
                }
                // Same guard as the video dialog. It tells a dismiss caused by picking an item
                // apart from the user simply closing the menu.
                var selected = false
                showFileChooseDialog(
                    fragmentManager,
                    arrayOf(DialogItem("拍照"), DialogItem("从相册选择")),
                    onDismiss = {
                        if (!selected) {
                            filePathCallback.onReceiveValue(null)
                        }
                    },
                    onItemSelected = { index ->
                        selected = true
                        scope.launch {
                            if (index == 0) {
                                // takePhoto returns false only when permissions were not granted,
                                // and in that case it has not answered the callback, so the null
                                // is sent here. When it returns true, it has already answered.
                                if (!takePhoto(filePathCallback)) {
                                    filePathCallback.onReceiveValue(null)
                                }
                            } else {
                                choosePhoto(filePathCallback, fileChooserParams)
                            }
                        }
                    }
                )
            }
            return true
        }

        /**
         * 选择照片
         *
         * @param filePathCallback 回调
         */
        suspend fun choosePhoto(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ) {
            try {
                val intent = fileChooserParams.createIntent()
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val resultIntent = launchForResult(intent)
                resultIntent.second?.let {
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultIntent.first, resultIntent.second))
            } catch (throwable: Throwable) {
                WebContainer.webProvider.appLogger.error("WebContainer_WebFileChooser", throwable)
                filePathCallback.onReceiveValue(null)
            }
        }

        /**
         * 打开相机拍照
         *
         * @return false 没有获得权限
         */
        suspend fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>): Boolean {
            // Both permissions are requested together. One refusal makes the whole call return
            // false.
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            if (!requestPermissions(permissions)) {
                return false
            }
            // The photo goes to a cache-directory file named after the current time in
            // milliseconds. The camera writes into it through the URI below.
            val tempFile = File(
                WebContainer.application.cacheDir,
                "${System.currentTimeMillis()}.jpg"
            )
            // The write grant lets the camera app write to the content URI passed as EXTRA_OUTPUT.
            val intent = Intent()
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .apply {
                    action = MediaStore.ACTION_IMAGE_CAPTURE
                }
            // The authority is the package name plus ".webview-file-provider". getUriForFile
            // throws if no FileProvider is declared with that authority, or if its paths do not
            // include the cache directory.
            val fileUri = FileProvider.getUriForFile(
                WebContainer.application,
                WebContainer.application.packageName + ".webview-file-provider",
                tempFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            // With EXTRA_OUTPUT set, the image lands in the file. Only the result code decides
            // whether fileUri is returned.
            val result = launchForResult(intent)
            if(fileUri != null && result.first == Activity.RESULT_OK) {
                filePathCallback.onReceiveValue(arrayOf(fileUri))
            }else {
                filePathCallback.onReceiveValue(null)
            }
            return true
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 申请的权限
     * @return
     */
    private suspend fun requestPermissions(
        permissions: Array<String>
    ): Boolean {
        // If every permission is already granted, this resumes with true at once. Otherwise it
        // asks only for the missing ones and stores the continuation under a random code from 1 to
        // 9999. onRequestPermissionsResult later resumes it. Any exception while asking resumes
        // with false.
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                // A missing host or host activity throws here, and onFailure below turns that into
                // false.
                val hostActivity = webContainerLayout.host?.hostActivity!!
                val unauthorizedPermissions = permissions.filter { permission ->
                    ContextCompat.checkSelfPermission(
                        hostActivity,
                        permission,
                    ) != PackageManager.PERMISSION_GRANTED
                }.toTypedArray()
                if (unauthorizedPermissions.isEmpty()) {
                    // 已经有权限
                    continuation.resume(true)
                } else {
                    val requestCode = Random.nextInt(1, 10000)
                    ActivityCompat.requestPermissions(
                        hostActivity,
                        unauthorizedPermissions,
                        requestCode,
                    )
                    // The continuation is stored after the request is issued. It stays in the map
                    // until the matching onRequestPermissionsResult removes it.
                    permissionContinuations[requestCode] = continuation
                }
            }.onFailure { throwable ->
                WebContainer.webProvider.appLogger.error("WebFileChooser", throwable)
                continuation.resume(false)
            }
        }
    }

    /**
     * 显示选择菜单
     *
     * @param items 菜单项
     * @param onDismiss 隐藏菜单后调用
     * @param onItemSelected 当菜单选中时
     */
    private fun showFileChooseDialog(
        fragmentManager: FragmentManager,
        items: Array<DialogItem>,
        onDismiss: () -> Unit,
        onItemSelected: (Int) -> Unit,
    ) {
        // The dialog is built from a DialogBuilder that holds the items and both listeners. The
        // item listener passes the clicked position straight to onItemSelected.
        val dialog = InternalListContentDialog.newInstance(
            DialogBuilder.create()
                .data(items)
                .dismissListener(onDismiss)
                .itemListener {
                    onItemSelected.invoke(it)
                }
        )
        dialog.show(fragmentManager, "chooseFileDialog")
    }

    /**
     * 等待activity result
     *
     * @param intent
     * @return
     */
    private suspend fun launchForResult(
        intent: Intent
    ): Pair<Int, Intent?> {
        // The activity is started from the host fragment, so its result arrives at that fragment.
        // The host must then pass it to onActivityResult here. Without a fragment, or when no
        // activity can handle the intent, this resumes with RESULT_CANCELED and a null intent,
        // which parseResult maps to null.
        return suspendCancellableCoroutine { continuation ->
            try {
                val requestCode = Random.nextInt(1, 10000)
                val fragment = webContainerLayout.host?.hostFragment
                if (fragment == null) {
                    continuation.resume(Activity.RESULT_CANCELED to null)
                    return@suspendCancellableCoroutine
                }
                fragment.startActivityForResult(intent, requestCode)
                // The continuation is keyed by the same random code passed to
                // startActivityForResult. That code is how onActivityResult finds it.
                activityResultContinuations[requestCode] = continuation
            } catch (throwable: ActivityNotFoundException) {
                continuation.resume(
                    Activity.RESULT_CANCELED to null
                )
            }
        }
    }

    /**
     * WebChromeClient回调的入口，同[onShowFileChooser]
     */
    fun showFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * 宿主的activity result，恢复按requestCode等待的协程
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Removing the entry means a code is resumed at most once. The isActive check skips
        // continuations that were already cancelled, for example when the fragment's scope ended.
        activityResultContinuations.remove(requestCode)?.let {
            if (it.isActive) it.resume(resultCode to intent)
        }
    }

    /**
     * 宿主的权限申请结果，全部授予时以true恢复等待的协程
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionContinuations.remove(requestCode)?.let {
            if (it.isActive) {
                // This gives true only if at least one result exists and every result is
                // PERMISSION_GRANTED. An empty array, which Android reports when the request is
                // interrupted, gives false.
                it.resume(grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED })
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
