/*
 * Base activity that hands every lifecycle callback to ActivityAspect before the framework handles
 * it, and lets it veto finish, activity starts, back presses and key events. One busy dialog is
 * held in mBusyDialog and shared by the setOnBusy, setOnBusyDelay and setOnBusyWithString
 * families; whichever of them builds it first fixes its back-cancel setting until it is hidden
 * again. TAG and mActivityUniqueId are created in onCreate, written to the saved state and read
 * back from it, so a recreated page keeps its identity. The cancellable token is cancelled in
 * onDestroy along with the busy dialog and any delayed show.
 */
package com.ralsavex.base.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.log.Logger2
import com.ralsavex.autotrack.sdk.AutoTrackClick
import app.aspect.ActivityAspect
import data.cache.GlobalCache
import com.ralsavex.lib.slideback.ZZSlideBackActivity
import com.ralsavex.netcontroller.interfaces.ICancellable
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.res2.BusyDialogController
import app.res2.StringResourceIds

/**
 * 页面的基类
 * 提供等待Dialog的显示等通用功能
 */
open class BaseActivity: ZZSlideBackActivity(), View.OnClickListener {
    private var commandInfo: String? = null
    /**
     * Set in onCreate to the same class-name-plus-hash string as TAG on a fresh start, or to the
     * saved value after recreation.
     */
    private var mActivityUniqueId: String? = null
    /**
     * Only one busy dialog exists at a time; every hide path dismisses it and sets this to null,
     * so the next show builds a new one.
     */
    private var mBusyDialog: ZZLoadingDialog? = null
    /**
     * Handed out by getCancellable, replaced in onCreate if already cancelled, and cancelled in
     * onDestroy.
     */
    private var cancellable = ICancellable.Builder().build(false, this::class.java.name)
    /**
     * Also used as the lock in setOnBusyDelay.
     */
    private val showBusyDelayManager = BusyDialogController(this)
    /**
     * Reset in onRestart; getPageNameCode derives its second value from it.
     */
    @JvmField var createTimestamp = System.currentTimeMillis()
    /**
     * Empty until onCreate assigns the unique tag; the tag property reads it.
     */
    @JvmField var TAG: String? = ""
    /**
     * 是否是App内部主动调用
     */
    private var isPageFinishByHand = false

    /**
     * 是否需要设置沉浸式状态栏，默认true，如需不设置则复写改方法
     */
    open fun isNeedImmersionStatusBar(): Boolean = true

    /**
     * 是否记住此页面，默认记住。
     */
    @Deprecated("Deprecated")
    open fun shouldRememberTop(): Boolean = true

    @Deprecated("Deprecated")
    open fun finish(withAnim: Boolean) {
        // finish() may be vetoed by ActivityAspect, but the slide transition below is still
        // requested either way.
        finish()
        if (withAnim) {
            overridePendingTransition(
                app.res2.AnimationIds.lib_basepage_slide_in_from_left,
                app.res2.AnimationIds.lib_basepage_slide_out_to_right
            )
        }
    }

    override fun finish() {
        val intercept = ActivityAspect.interceptFinish(
            this
        )
        // A vetoed finish returns before isPageFinishByHand is set, so that flag stays false.
        if (intercept) {
            return
        }
        isPageFinishByHand = true
        super.finish()
    }

    /**
     * Calls super directly, so ActivityAspect.interceptStartActivityForResult in this class's
     * override is skipped.
     */
    fun startActivityWithoutCheck(intent: Intent, withAnim: Boolean, requestCode: Int) {
        super.startActivityForResult(intent, requestCode, null)
        if (!withAnim) {
            overridePendingTransition(-1, -1)
        }
    }

    /**
     * When the aspect intercepts, the launch does not happen and no result comes back for
     * requestCode.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        val intercept = ActivityAspect.interceptStartActivityForResult(
            this,
            intent,
            requestCode,
            options
        )
        if (intercept) {
            return
        }
        super.startActivityForResult(intent, requestCode, options)
    }

    @Deprecated("Deprecated")
    fun startActivityNoAnim(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(-1, -1)
    }

    @Deprecated("Deprecated")
    fun startActivity(intent: Intent, withAnim: Boolean) {
        startActivity(intent)
        if (!withAnim) {
            overridePendingTransition(-1, -1)
        }
    }

    /**
     * 是否已经关闭过了
     */
    fun hasCancelCallback(): Boolean {
        // True once the page is finishing or destroyed.
        if (isFinishing) {
            return true
        }
        return isDestroyed
    }

    fun isPageFinishByHand(): Boolean = isPageFinishByHand

    /**
     * @param onBusy if is onBusy
     */
    fun setOnBusy(onBusy: Boolean) {
        setOnBusy(onBusy, true)
    }

    /**
     * @param onBusy        if is onBusy
     * @param cancelOnBacks if cancelable Onback
     */
    fun setOnBusy(onBusy: Boolean, cancelOnBacks: Boolean) {
        // After destroy both showing and hiding do nothing here; onDestroy has already dismissed
        // the dialog.
        if (isDestroyed) {
            return
        }

        if (onBusy) {
            // An existing dialog is reused as is, so cancelOnBacks and the loading text only take
            // effect when a new dialog is built.
            val dialog = mBusyDialog ?: ZZLoadingDialog.Builder(this).apply {
                cancelOnBack = cancelOnBacks
                message = getText(StringResourceIds.lib_basepage_loading_tip).toString()
                busy = true
            }.build()
                .also {
                    mBusyDialog = it
                }
            // A failure from show() is logged under TAG instead of being thrown to the caller.
            try {
                if (!isFinishing) {
                    dialog.show()
                }
            } catch (e: Exception) {
                Logger2.logError(TAG + " -> mBusyDialog.show() error", e)
            }
        } else {
            // Dismisses only if showing, but always clears the reference so the next show starts
            // fresh.
            mBusyDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                mBusyDialog = null
            }
        }
    }

    /**
     * @param cancelOnBacks if cancelable Onback
     */
    fun setCanCloseContextOnBusy(
        cancelable: Boolean,
        cancelOnBacks: Boolean
    ) {
        // The first argument is passed as onBusy with back-cancel off, then the requested
        // back-cancel value is put on the dialog only when cancelable is true.
        setOnBusy(cancelable, false)
        if (cancelable) {
            mBusyDialog?.let {
                it.cancelOnBack = cancelOnBacks
            }
        }
    }

    fun isShowBusyLoading(): Boolean {
        // False when no dialog has been built.
        return mBusyDialog?.isShowing ?: false
    }

    fun setOnBusyDelay(onBusy: Boolean) {
        setOnBusyDelay(onBusy, true)
    }

    fun setOnBusyDelay(onBusy: Boolean, delay: Boolean) {
        // The controller itself is the lock, so a show request and a hide cannot interleave here.
        synchronized(showBusyDelayManager) {
            if (onBusy) {
                showBusyDelayManager.showDelayed(delay)
            } else {
                // The pending delayed show is cancelled before the dialog is hidden, so a show
                // that was still waiting is dropped.
                showBusyDelayManager.cancelPending()
                setOnBusy(false)
            }
        }
    }

    fun setOnBusyWithString(onBusy: Boolean, message: String?) {
        setOnBusyWithString(onBusy, message, true)
    }

    fun setOnBusyWithString(onBusy: Boolean, message: String?, cancleOnBacks: Boolean) {

        if (onBusy) {
            // Only the show path checks isDestroyed; hiding still runs after destroy.
            if (isDestroyed) {
                return
            }
            // A new dialog takes cancleOnBacks from this call; a reused one keeps the back setting
            // it was built with.
            val dialog = mBusyDialog
                ?: run {
                    ZZLoadingDialog.Builder(this).apply {
                        cancelOnBack = cancleOnBacks
                        this.message = message
                        busy = true
                    }.build().also {
                        mBusyDialog = it
                    }
                }
            // Unlike setOnBusy, this path sets the message on a reused dialog too. It shows
            // only while the page is not finishing.
            dialog.also {
                it.setMessage(message)
            }.also {
                if (!isFinishing) {
                    // Unlike setOnBusy, an exception from show() here is not caught.
                    it.show()
                }
            }
        } else {
            mBusyDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                mBusyDialog = null
            }
        }
    }

    @Deprecated("Deprecated")
    fun startActivityForResult(intent: Intent, requestCode: Int, withAnim: Boolean) {
        startActivityForResult(intent, requestCode, null)
        if (!withAnim) {
            overridePendingTransition(-1, -1)
        }
    }

    /**
     * True only when FLAG_TRANSLUCENT_STATUS is set among the window's layout flags.
     */
    fun isTranslucentStatus(): Boolean =
        (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0


    private fun hideZZSoftKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is hidden when the input method is inactive or no view has focus, because the
        // focused view's window token is needed.
        if (inputMethodManager.isActive) {
            val focus = currentFocus
            if (focus != null) {
                inputMethodManager.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }

    override fun onClick(v: View) {
        AutoTrackClick.autoTrackOnClick(v)
        // Every click is passed to AutoTrackClick; the keyboard is hidden only when the clicked
        // view is the content root with id android.R.id.content.
        if (v.id == android.R.id.content) {
            hideZZSoftKeyboard()
        }
    }

    /**
     * Activity 界面是否需要自动添加到 Lego 中
     */
    open fun autoAddLegoPageCode(): Boolean = true

    /**
     * getting page name code
     */
    open fun getPageNameCode(): Pair<String, String?> {

        // The page code is looked up by the fully qualified class name.
        val className = this::class.java.name
        val pageCode = GlobalCache.getPageCode(className)
        // A null or empty page code gives the pair ("0", "0").
        return if (TextUtils.isEmpty(pageCode)) {
            Pair("0", "0")
        } else {
            // The second value is the last nine digits of createTimestamp, e.g. 12345678901234 rem
            // 1_000_000_000 = 678901234, with leading zeros dropped.
            Pair(pageCode!!, createTimestamp.rem(1_000_000_000).toString())
        }
    }

    @Deprecated("Deprecated")
    open fun setPageID(pageID: Int) {

    }

    @Deprecated("Deprecated")
    open fun getPageID(): Int {
        return 0
    }

    @Deprecated("Deprecated")
    open fun onDialogDismiss(requestCode: Int) {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAspect.dispatchActivityCreated(this, savedInstanceState)
        // Restoring from the bundle keeps the same tag across recreation; otherwise a new one such
        // as "MainActivity_12345" is made from this instance's hash code.
        TAG = savedInstanceState?.getString(BUNDLE_KEY_TAG) ?: getActivityUniqueTag(this)
        mActivityUniqueId =
            savedInstanceState?.getString(BUNDLE_KEY_ACTIVITY_UNIQUE_ID) ?: getActivityUniqueTag(this)
        // Replaces a token that reports isCancel with a new one built the same way as the field
        // initializer.
        if (cancellable == null || cancellable.isCancel) {
            cancellable = ICancellable.Builder().build(false, this::class.java.name)
        }
        // Logs through the open tag property, so a subclass override of tag changes the logged
        // name.
        Logger2.logFormat(20, "ActivityLifeCycle: %s onCreate", tag)
        super.onCreate(savedInstanceState)
    }

    public override fun onRestart() {
        ActivityAspect.dispatchActivityRestarted(this)
        // Restarting renews the timestamp, so getPageNameCode returns a new second value after the
        // page comes back.
        createTimestamp = System.currentTimeMillis()
        Logger2.logFormat(20, "ActivityLifeCycle: %s onRestart", tag)
        super.onRestart()
    }

    public override fun onStart() {
        ActivityAspect.dispatchActivityStarted(this)
        Logger2.logFormat(20, "ActivityLifeCycle: %s onStart", tag)
        super.onStart()
    }

    public override fun onResume() {
        ActivityAspect.dispatchActivityResumed(this)
        Logger2.logFormat(20, "ActivityLifeCycle: %s onResume", tag)
        super.onResume()
    }

    public override fun onNewIntent(intent: Intent?) {
        ActivityAspect.dispatchOnNewIntent(this, intent)
        super.onNewIntent(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityAspect.dispatchOnActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        ActivityAspect.dispatchOnRequestPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onPause() {
        ActivityAspect.dispatchActivityPaused(this)
        Logger2.logFormat(20, "ActivityLifeCycle: %s onPause", tag)
        super.onPause()
    }

    public override fun onStop() {
        ActivityAspect.dispatchActivityStopped(this)
        Logger2.logFormat(20, "ActivityLifeCycle: %s onStop", tag)
        super.onStop()
    }

    override fun onBackPressed() {
        val intercept = ActivityAspect.interceptOnBackPressed(this)
        if (intercept) {
            return
        }
        // Exceptions thrown by the framework's back handling are printed rather than thrown.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val intercept = ActivityAspect.interceptOnKeyUp(
            this,
            keyCode,
            event
        )
        // Returning true marks the key as consumed, so the framework never sees it.
        if (intercept) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        val intercept = ActivityAspect.interceptOnKeyLongPress(this, keyCode, event)
        if (intercept) {
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        val intercept = ActivityAspect.interceptOnKeyMultiple(
            this,
            keyCode,
            repeatCount,
            event
        )
        if (intercept) {
            return true
        }
        return super.onKeyMultiple(keyCode, repeatCount, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val intercept = ActivityAspect.interceptOnKeyDown(
            this,
            keyCode,
            event
        )
        if (intercept) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        ActivityAspect.dispatchActivitySaveInstanceState(
            this, outState
        )
        super.onSaveInstanceState(outState)
        // Written after super so these keys are stored in the same bundle that onCreate reads them
        // from.
        TAG?.also {
            outState.putString(BUNDLE_KEY_TAG, it)
        }
        mActivityUniqueId?.also {
            outState.putString(BUNDLE_KEY_ACTIVITY_UNIQUE_ID, it)
        }
    }

    public override fun onDestroy() {
        ActivityAspect.dispatchActivityDestroyed(this)
        Logger2.logFormat(20, "ActivityLifeCycle: %s onDestroy", tag)
        // Cleanup runs after the framework's destroy: the token is cancelled, the pending delayed
        // show is dropped, and the dialog is dismissed and released.
        super.onDestroy()
        cancellable.cancel()
        showBusyDelayManager.cancelPending()
        mBusyDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mBusyDialog = null
    }

    fun setCommandInfo(info: String?) {
        commandInfo = info
    }

    fun getCommandInfo(): String? {
        return commandInfo
    }

    fun getActivityUniqueId(): String? {
        return mActivityUniqueId
    }

    fun getCancellable(): ICancellable = cancellable

    open val tag: String?
        get() = TAG

    companion object {
        private const val ACTIVITY_TAG_SEPARATOR = "_"
        private const val BUNDLE_KEY_TAG = "UNIQUE_TAG"
        private const val BUNDLE_KEY_ACTIVITY_UNIQUE_ID = "activityUniqueId"

        /**
         * 获取当前的activity对象
         *
         * @return current activity
         */
        @Deprecated("Deprecated")
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            // Casting with as FragmentActivity? gives null for a null current activity but throws
            // ClassCastException for a non-null activity of another type.
            return (ServiceRegistry.appInfo as ContextResources).currentActivity as FragmentActivity?
        }

        @JvmStatic
        fun getActivityUniqueTag(activity: Activity?): String? {
            // Null activity gives null; otherwise the result is the simple class name, "_" and the
            // hash code.
            return activity?.let {
                it::class.java.simpleName + ACTIVITY_TAG_SEPARATOR + activity.hashCode()
            }
        }

        @JvmStatic
        fun getClassNameFromTag(tag: String?): String? {
            if (tag == null) {
                return null
            }
            val index = tag.indexOf(ACTIVITY_TAG_SEPARATOR)
            // Cuts at the first "_": "MainActivity_12345" gives "MainActivity", "My_Page_9" gives
            // "My", and a tag with no "_" or one starting with "_" is returned whole.
            return if (index > 0) tag.substring(0, index) else tag
        }
    }
}
