/*
 * Handles the WebChromeClient callbacks of a WebContainerLayout, reaching the host
 * FragmentActivity through layout.host: fullscreen video, geolocation prompts, WebView media
 * permission requests and the video loading view. onShowCustomView and onHideCustomView both go
 * through show() and hide(), which share customView, fullscreenHolder and customViewCallback, so
 * hide() only tears down a view that show() stored. Geolocation reads a stored choice for the
 * origin on an io thread, then on the main thread either grants at once or shows a two-button
 * dialog whose grant is saved for next time. Every method first hands its call to PatchProxy.proxy
 * with the shared changeQuickRedirect and returns that result early when it reports isSupported.
 */
package com.ralsavex.zennolio.webview.wrapper.delegate

import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.module.webview.container.delegate.default_.FullscreenHolder
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil

import app.webview.bridge.GeolocationErrorLogger
import app.webview.bridge.GeolocationPermissionSaver
import app.webview.delegate.WebChromeClientDelegate
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.ResultCallback
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher

import app.log.Logger2

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Open so subclasses can override callbacks; the fullscreen state below lives on the instance, so
 * one delegate tracks at most one custom view at a time.
 */
open class ZZWebChromeClientDelegate : WebChromeClientDelegate() {

    /**
     * Set by show() and called by hide() to tell WebView the custom view is gone; non-null only
     * while customView is non-null.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Container added to the activity's decor view around the page's custom view; removed and
     * nulled in hide().
     */
    private var fullscreenHolder: FullscreenHolder? = null
    /**
     * Non-null marks fullscreen as active, which makes show() reject a second view and lets hide()
     * act.
     */
    private var customView: View? = null
    /**
     * One MATCH_PARENT instance is reused both for the custom view inside the holder and for the
     * holder inside the decor view.
     */
    private val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun getVideoLoadingProgressView(layout: WebContainerLayout): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(layout), this, changeQuickRedirect, false, 18262, arrayOf<Class<*>>(WebContainerLayout::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }

        // With no host activity there is nothing to inflate against, so null is returned.
        val activity = layout.host?.getHostActivity() ?: return null
        // A null root yields a detached view with no parent, which WebView can attach where it
        // needs it.
        return LayoutInflater.from(activity).inflate(R.layout.store_webmodule_layout_loading, null)
    }

    /**
     *
     * @param origin 可能为空的对象
     * @param callback 可能为空的对象
     */
    override fun onGeolocationPermissionsShowPrompt(layout: WebContainerLayout, origin: String?, callback: GeolocationPermissions.Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, origin, callback), this, changeQuickRedirect, false, 18266, arrayOf<Class<*>>(WebContainerLayout::class.java, String::class.java, GeolocationPermissions.Callback::class.java), Void.TYPE).isSupported) {
            return
        }

        try {
            // The lookup runs on Schedulers.io(), and the result is handled back on the main
            // thread because it may show a dialog.
            Observable.just(origin)
                .observeOn(Schedulers.io())
                .map { origin ->
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(origin), this, changeQuickRedirect, false, 18277, arrayOf<Class<*>>(String::class.java), java.lang.Boolean::class.java)
                    if (result.isSupported) {
                        return@map result.result as Boolean?
                    }

                    // The stored key is the constant followed by the origin; Kotlin string
                    // concatenation turns a null origin into the text "null", so a null origin
                    // still has its own key.
                    val dao = AppInfoDaoUtil.getInstance().queryUnique(KEY_GEOLOCATION_PERMISSIONS_SHOW + origin)
                    // True only when a row exists whose key matches and whose value is exactly
                    // "allow"; any other value, or no row, leads to the prompt below.
                    dao != null && KEY_GEOLOCATION_PERMISSIONS_SHOW + origin == dao.key && "allow" == dao.value
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Boolean?> { aBoolean ->
                    if (PatchProxy.proxy(arrayOf<Any?>(aBoolean), this, changeQuickRedirect, false, 18279, arrayOf<Class<*>>(java.lang.Boolean::class.java), Void.TYPE).isSupported) {
                        return@Action1
                    }

                    if (aBoolean!!) {
                        // The last argument, retain, is false, so WebView does not remember the
                        // grant itself; the app's own stored row is what skips the dialog on later
                        // visits.
                        callback?.invoke(origin, true, false)
                    } else {
                        // The dialog is only reached when no stored "allow" exists for this
                        // origin.
                        DialogLauncher.create().apply {
                            tag = "titleContentLeftAndRightTwoBtnType"
                            dialogData = DialogArgs<Any>().apply {
                                title = "地理位置授权"
                                content = "允许" + origin + "访问您当前的地理位置信息？"
                                buttons = arrayOf("拒绝", "允许")
                            }
                            config = DialogLayoutConfig().apply {
                                dimAmountSet = false
                                cancelable = true
                                // The dialog is cancelable, so dismissing it ends in the else
                                // branch of the when below.
                                gravity = 0
                            }
                            this.callback = object : DialogCallback<Any>() {
                                override fun onResult(dialogCallBackEntity: PopupInfo) {
                                    if (PatchProxy.proxy(arrayOf<Any?>(dialogCallBackEntity), this, changeQuickRedirect, false, 18281, arrayOf<Class<*>>(PopupInfo::class.java), Void.TYPE).isSupported) {
                                        return
                                    }

                                    // On code 1001 the origin is denied and nothing is saved, so
                                    // the prompt appears again next time. On code 1002 it is
                                    // granted and the origin is saved in the background. Any other
                                    // code, such as closing the cancelable dialog, denies without saving.
                                    when (dialogCallBackEntity.code) {
                                        1001 -> callback?.invoke(origin, false, false)
                                        1002 -> {
                                            callback?.invoke(origin, true, false)

                                            // 记住该来源已被允许
                                            Observable.create(GeolocationPermissionSaver(origin))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe()
                                        }
                                        else -> callback?.invoke(origin, false, false)
                                    }
                                }
                            }
                        }.show(layout.host?.getHostActivity()!!.supportFragmentManager)
                    }
                }, GeolocationErrorLogger())
        } catch (e : Throwable) {
            // Catches exceptions thrown while the chain is built and subscribed; errors raised
            // inside the chain go to GeolocationErrorLogger instead.
            Logger2.logException(30,
                "ZZWebChromeClientDelegate ZZWebChromeClientDelegate.onGeolocationPermissionShowPrompt Exception",
                e)
        }
    }

    override fun onHideCustomView(layout: WebContainerLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout), this, changeQuickRedirect, false, 18264, arrayOf<Class<*>>(WebContainerLayout::class.java), Void.TYPE).isSupported) {
            return
        }

        // The page leaving fullscreen ends the custom view through hide().
        val activity = layout.host?.getHostActivity()
        hide(
            activity,
            layout
        )
    }

    /**
     *
     * @param request 可能为空的对象
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(layout: WebContainerLayout, request: PermissionRequest?) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, request), this, changeQuickRedirect, false, 18272, arrayOf<Class<*>>(WebContainerLayout::class.java, PermissionRequest::class.java), Void.TYPE).isSupported) {
            return
        }

        // Android permissions to ask the user for, built in step with resources, which lists the
        // WebView resource names to grant if the user agrees.
        val compatPermissions = ArrayList<PermissionInfo2>()
        val resources = ArrayList<String>()
        request?.resources?.let {
            for (resource in it) {
                // Only audio and video capture are mapped; any other requested resource is left
                // out of resources, so it is never granted. For example, a request for audio and
                // video gives three Android permissions and two resources.
                when (resource) {
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                        resources.add(resource)
                        compatPermissions.add(PermissionInfo2("android.permission.RECORD_AUDIO", "为了保证您在发布、聊天、资料编辑时能正常使用语音通话及视频拍摄功能"))
                        compatPermissions.add(PermissionInfo2("android.permission.MODIFY_AUDIO_SETTINGS", "为了保证您在发布、聊天、资料编辑时能正常使用语音通话及视频拍摄功能"))
                    }
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        resources.add(resource)
                        // The camera entry is given an empty reason text, unlike the audio
                        // entries.
                        compatPermissions.add(PermissionInfo2("android.permission.CAMERA", ""))
                    }
                }
            }
        }
        // Every collected permission goes into one request, so a single isGranted answer covers
        // them all.
        val params = RequestParams.create().setUsageScene(UsageScene.UNKNOWN)
        for (p in compatPermissions) {
            params.addPermission(p)
        }

        val activity = layout.host?.getHostActivity()
        // Without a host activity no request is made, and the WebView PermissionRequest is neither
        // granted nor denied here.
        if (activity != null) {
            PermissionManager.getInstance().requestPermission(activity, params, object : ResultCallback<Boolean> {
                override fun onResult(isGranted: Boolean) {
                    if (PatchProxy.proxy(arrayOf<Any?>((if (isGranted) 1 else 0).toByte()), this, changeQuickRedirect, false, 18283, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                        return
                    }

                    if (isGranted) {
                        // Grants only the resources collected above, not everything the page asked
                        // for.
                        request?.grant(resources.toTypedArray())
                    } else {
                        request?.deny()
                    }
                }
            })
        }
    }

    /**
     *
     * @param request 可能为空的对象
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequestCanceled(layout: WebContainerLayout, request: PermissionRequest?) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, request), this, changeQuickRedirect, false, 18273, arrayOf<Class<*>>(WebContainerLayout::class.java, PermissionRequest::class.java), Void.TYPE).isSupported) {
            return
        }

        // Adds nothing of its own beyond the PatchProxy check; it hands straight to the base
        // delegate.
        super.onPermissionRequestCanceled(layout, request)
    }
    /**
     *
     * @param progress 进度
     */
    override fun onProgressChanged(layout: WebContainerLayout, progress: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, progress), this, changeQuickRedirect, false, 18265, arrayOf<Class<*>>(WebContainerLayout::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }

        layout.webView?.url
        Logger2.debug("asdf buglyJsEnable onProgress=false")
    }

    /**
     *
     * @param view 可能为空的对象
     * @param callback 可能为空的对象
     */
    override fun onShowCustomView(layout: WebContainerLayout, view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(layout, view, callback), this, changeQuickRedirect, false, 18263, arrayOf<Class<*>>(WebContainerLayout::class.java, View::class.java, WebChromeClient.CustomViewCallback::class.java), Void.TYPE).isSupported) {
            return
        }

        // A null activity is passed through; show() returns early in that case.
        val activity = layout.host?.getHostActivity()
        show(
            activity,
            callback,
            view
        )
    }

    /**
     *
     * @param params 可能为空的对象
     */
    override fun onShowFileChooser(layout: WebContainerLayout, callback: ValueCallback<Array<Uri>>?,
                                   params: WebChromeClient.FileChooserParams?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(layout, callback, params), this, changeQuickRedirect, false, 18268, arrayOf<Class<*>>(WebContainerLayout::class.java, ValueCallback::class.java, WebChromeClient.FileChooserParams::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Returning false tells WebView that this client will not invoke callback, so no file
        // chooser is opened here.
        val activity = layout.host?.getHostActivity()
        if (activity != null) {
            return false
        } else {
            return false
        }
    }

    private fun show(activity: FragmentActivity?, callback: WebChromeClient.CustomViewCallback?, view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, callback, view), this, changeQuickRedirect, false, 18270, arrayOf<Class<*>>(FragmentActivity::class.java, WebChromeClient.CustomViewCallback::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }

        // Without an activity there is no decor view to attach to, so the request is ignored and
        // callback is not stored.
        if (activity == null) {
            return
        }

        // A custom view is already showing, so the new one is declined at once through its own
        // callback and the current state stays unchanged.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        // The page's view goes into a FullscreenHolder that fills the decor view and respects
        // system windows, covering the page on top of the activity content.
        fullscreenHolder = FullscreenHolder(activity)
        fullscreenHolder!!.addView(view, layoutParams)
        fullscreenHolder!!.fitsSystemWindows = true
        (activity.window.decorView as FrameLayout).addView(fullscreenHolder, layoutParams)
        customView = view
        // Passing false sets FLAG_FULLSCREEN and FLAG_TRANSLUCENT_NAVIGATION (see setFullscreen).
        setFullscreen(activity, false)
        // Stored last; hide() uses it to report back to WebView.
        customViewCallback = callback
    }

    private fun hide(activity: FragmentActivity?, layout: WebContainerLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, layout), this, changeQuickRedirect, false, 18269, arrayOf<Class<*>>(FragmentActivity::class.java, WebContainerLayout::class.java), Void.TYPE).isSupported) {
            return
        }

        // With no activity, both the window flags and the stored fullscreen state stay as they
        // are.
        if (activity == null) {
            return
        }

        // Window flags are cleared even when no custom view is active, so calling hide() outside
        // fullscreen still restores normal window flags.
        setFullscreen(activity, true)
        //是全屏时,就退出全屏,不finish activity
        if (customView != null) {
            (activity.window.decorView as FrameLayout).removeView(fullscreenHolder)
            // Clearing customView lets the next onShowCustomView take effect instead of being
            // declined.
            fullscreenHolder = null
            customView = null
            customViewCallback!!.onCustomViewHidden()
            // Shows the page's WebView again after the fullscreen holder is removed.
            layout.webView?.visibility = View.VISIBLE
        }
    }

    // enabled 为 true 时清除全屏与透明导航栏标志，否则设置
    private fun setFullscreen(activity: FragmentActivity, enabled: Boolean) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false, while its
        // declared type stays Boolean.TYPE.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, (if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 18271, arrayOf<Class<*>>(FragmentActivity::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }

        val fullscreenFlag: Int
        if (enabled) {
            fullscreenFlag = 0
        } else {
            fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        // setFlags changes only the bits in the mask, here FLAG_FULLSCREEN: show() passes false,
        // which sets the bit, and hide() passes true, which writes 0 and clears it.
        activity.getWindow().setFlags(fullscreenFlag, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val navigationFlag: Int
        if (enabled) {
            navigationFlag = 0
        } else {
            navigationFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        }
        // The same set-or-clear pattern for the translucent navigation bar, so both flags always
        // change together.
        activity.getWindow().setFlags(navigationFlag, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    companion object {

        /**
         * Prefix for the per-origin rows in AppInfoDaoUtil; the read above uses it, and the grant
         * branch writes through GeolocationPermissionSaver.
         */
        private val KEY_GEOLOCATION_PERMISSIONS_SHOW = "key_geolocation_permissions_show"

        /**
         * Shared static read by every PatchProxy.proxy call in this class; while it is null, each
         * method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
