/*
 * Base fragment that runs each lifecycle callback through a fixed sequence: a PatchProxy check
 * that can replace the body, a FragmentAspect dispatch, optional logging, the framework super
 * call, then FragmentTrackHelper tracking where present. The host is cached in mActivity from
 * onAttach until onDestroy. The busy-indicator setters and getPageNameCode forward to that host
 * only when it is a BaseActivity, and otherwise do nothing or return a default. A per-fragment
 * ICancellable is built at construction, cancelled in onDestroy and rebuilt in onCreate if already
 * cancelled. Activity launches pass through FragmentAspect interception unless
 * startActivityWithoutCheck is used.
 */
package com.ralsavex.base.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.netcontroller.interfaces.ICancellable
import app.aspect.FragmentAspect
import app.log.Logger

@NBSInstrumented
open class BaseFragment : Fragment() {
    /**
     * Host cached in onAttach and cleared at the end of onDestroy. While it is null, every
     * forwarding method below does nothing and getPageNameCode returns its default.
     */
    @JvmField
    var mActivity: FragmentActivity? = null
    /**
     * Class.getCanonicalName returns null for anonymous and local classes, so this can be null. It
     * labels the lifecycle log lines and, with a fallback, names the cancellable.
     */
    @JvmField
    var TAG: String? = this.javaClass.canonicalName
    /**
     * Set by commitingAddEvent and reset to false in every onAttach, so it reflects only the
     * current attachment.
     */
    private var mIsCommitingAddEvent = false
    /**
     * Named from TAG, falling back to the binary class name when TAG is null; onCreate replaces it
     * once it has been cancelled.
     */
    private var cancellable: ICancellable = ICancellable.Builder().build(false, this.TAG ?: javaClass.name)

    /**
     * Returns the live activity while added, otherwise the cached mActivity, which is null before
     * the first attach and after onDestroy.
     */
    open val zZActivity: FragmentActivity?
        @Deprecated("调用容易出问题，改用 activity 即可")
        get() = if (this.isAdded) this.getActivity() else this.mActivity

    /**
     * Returns whichever instance is current. A reference taken before onDestroy stays cancelled
     * even after onCreate builds a replacement.
     */
    open fun getCancellable(): ICancellable {
        return this.cancellable
    }

    /**
     * True whenever the fragment has no activity, for example before attach or after detach; a
     * patch result takes precedence.
     */
    open fun hasCancelCallback(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            664,
            arrayOf<Class<*>?>(),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return this.getActivity() == null
    }

    /**
     * Stays true until the next onAttach resets it.
     */
    open fun commitingAddEvent() {
        this.mIsCommitingAddEvent = true
    }

    open fun isCommitingAddEvent(): Boolean {
        return this.mIsCommitingAddEvent
    }

    open fun onBackPressedDispatch(): Boolean {
        return false
    }

    /**
     * The host context must be a FragmentActivity, because the cast below throws
     * ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context),
                this,
                changeQuickRedirect,
                false,
                651,
                arrayOf<Class<*>?>(Context::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The aspect hook runs before super.onAttach, so it sees the fragment before mActivity is
        // cached.
        FragmentAspect.dispatchOnAttach(this, context)
        super.onAttach(context)
        // Cached after super.onAttach so zZActivity's not-added branch and the busy setters have a
        // host to use.
        this.mActivity = context as FragmentActivity
        this.mIsCommitingAddEvent = false
    }

    /**
     * Example: hosted in a BaseActivity, the activity's own pair is returned; in any other host,
     * or when mActivity is null, the result is the pair ("0", "0").
     */
    open fun getPageNameCode(): Pair<*, *> {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            663,
            arrayOf<Class<*>?>(),
            Pair::class.java
        )
        if (result.isSupported) {
            return result.result as Pair<*, *>
        }
        val mActivity = this.mActivity
        return if (mActivity is BaseActivity) mActivity.getPageNameCode() else Pair<String, String>("0", "0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                653,
                arrayOf<Class<*>?>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Once onDestroy has cancelled the old cancellable, a later onCreate on this same instance
        // installs an uncancelled one, so getCancellable does not hand out a cancelled instance.
        if (this.cancellable.isCancel()) {
            this.cancellable = ICancellable.Builder().build(false, this.javaClass.name)
        }

        Logger.log(20, "FragmentLifeCycle: %s onCreate", this.TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                654,
                arrayOf<Class<*>?>(View::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Tracking still runs when a patch replaces the body, so view creation is recorded
            // either way. onPause, onHiddenChanged and setUserVisibleHint follow the same rule.
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
            return
        }
        FragmentAspect.dispatchOnViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    open fun showFragment() {}

    /**
     * Like the other lifecycle overrides, the aspect hook runs before the framework callback, so
     * it observes the fragment before super changes its state.
     */
    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                656,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnStart(this)
        Logger.log(20, "FragmentLifeCycle: %s onStart", this.TAG)
        super.onStart()
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                657,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnResume(this)
        Logger.log(20, "FragmentLifeCycle: %s onResume", this.TAG)
        super.onResume()
    }

    /**
     * Same order as onStart, plus pause tracking after super; tracking also runs on the patched
     * path.
     */
    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                659,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            FragmentTrackHelper.trackFragmentPause(this)
            return
        }
        FragmentAspect.dispatchOnPause(this)
        Logger.log(20, "FragmentLifeCycle: %s onPause", this.TAG)
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                660,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnStop(this)
        Logger.log(20, "FragmentLifeCycle: %s onStop", this.TAG)
        super.onStop()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                662,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnDestroyView(this)
        super.onDestroyView()
    }

    /**
     * Teardown order matters here. Super runs first, then the cancellable is cancelled, then the
     * busy state is cleared while mActivity is still set, and only then is the host reference
     * dropped.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                661,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnDestroy(this)
        Logger.log(20, "FragmentLifeCycle: %s onDestroy", this.TAG)
        super.onDestroy()
        // Holders of this instance see it cancelled from here on, until onCreate builds a new one.
        this.cancellable.cancel()
        // Must run before mActivity is cleared, because setOnBusy reaches the host only through
        // mActivity. It turns off the busy state on a BaseActivity host.
        this.setOnBusy(false)
        // Dropped last so this fragment no longer references the host after destruction.
        this.mActivity = null
    }

    override fun onDetach() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                652,
                arrayOf<Class<*>?>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        FragmentAspect.dispatchOnDetach(this)
        super.onDetach()
    }

    /**
     * When FragmentAspect.interceptStartActivity returns true, the framework launch is skipped
     * entirely.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent, options),
                this,
                changeQuickRedirect,
                false,
                672,
                arrayOf<Class<*>?>(Intent::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (!FragmentAspect.interceptStartActivity(this, intent, options)) {
            super.startActivity(intent, options)
        }
    }

    /**
     * Bypasses FragmentAspect interception by calling the framework startActivityForResult
     * directly with null options, skipping the override below.
     */
    open fun startActivityWithoutCheck(intent: Intent, requestCode: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent, requestCode),
                this,
                changeQuickRedirect,
                false,
                674,
                arrayOf<Class<*>?>(Intent::class.java, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.startActivityForResult(intent, requestCode, null)
    }

    /**
     * When FragmentAspect intercepts (returns true), the framework launch and its result delivery
     * are skipped.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent, requestCode, options),
                this,
                changeQuickRedirect,
                false,
                673,
                arrayOf<Class<*>?>(Intent::class.java, Integer.TYPE, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (!FragmentAspect.interceptStartActivityForResult(this, intent, requestCode, options)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Booleans go into the PatchProxy argument array as a 0/1 byte, the same for every boolean
        // parameter in this class.
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (hidden) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                655,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
            return
        }
        FragmentAspect.dispatchOnHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Same order as onHiddenChanged: aspect dispatch, framework call, then tracking, which also
     * runs on the patched path.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                658,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
            return
        }
        FragmentAspect.dispatchSetUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * True only while not hidden and resumed; a fragment hidden with hide(), or not yet resumed,
     * reports false.
     */
    val isFragmentVisible: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                671,
                arrayOf<Class<*>?>(),
                java.lang.Boolean.TYPE
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return !this.isHidden && this.isResumed
        }

    /**
     * Forwards to the host only when it is a BaseActivity. With any other host, or a null
     * mActivity, the call is ignored, and each busy setter below follows the same rule.
     */
    fun setOnBusy(isOnBusy: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                665,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setOnBusy(isOnBusy)
        }
    }

    /**
     * Forwards to BaseActivity.setOnBusyDelay under the same BaseActivity-only rule.
     */
    fun setOnBusyDelay(isOnBusy: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                666,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setOnBusyDelay(isOnBusy)
        }
    }

    /**
     * Passes both flags unchanged to the BaseActivity host; the flags mean whatever that host's
     * method makes of them.
     */
    fun setCanCloseContextOnBusy(isOnBusy: Boolean, canClose: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte(), (if (canClose) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                667,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setCanCloseContextOnBusy(isOnBusy, canClose)
        }
    }

    /**
     * The tips text is passed through as given, including null.
     */
    fun setOnBusyWithString(isOnBusy: Boolean, tips: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte(), tips),
                this,
                changeQuickRedirect,
                false,
                668,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setOnBusyWithString(isOnBusy, tips)
        }
    }

    /**
     * Two-flag overload of setOnBusy, forwarded unchanged to BaseActivity.setOnBusy(isOnBusy,
     * canClose).
     */
    fun setOnBusy(isOnBusy: Boolean, canClose: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte(), (if (canClose) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                669,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setOnBusy(isOnBusy, canClose)
        }
    }

    /**
     * Combines tips text and the close flag in one forward to the BaseActivity host.
     */
    fun setOnBusyWithString(isOnBusy: Boolean, tips: String?, canClose: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isOnBusy) 1 else 0).toByte(), tips, (if (canClose) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                670,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mActivity = this.mActivity
        if (mActivity is BaseActivity) {
            mActivity.setOnBusyWithString(isOnBusy, tips, canClose)
        }
    }

    /**
     * Shared by every BaseFragment and subclass instance. Every PatchProxy guard in this class
     * passes it, so assigning it affects all of them.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
