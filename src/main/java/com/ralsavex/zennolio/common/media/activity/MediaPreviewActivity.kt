/*
 * Shows a full-screen preview of a list of media items. open packs the list and the selected index
 * into an Intent. On creation, the activity builds a MediaPreviewFragment from those extras and
 * commits it into layout_content_fragment. The fragment reports page changes through
 * onPageChangeCallback, and the activity turns each one into a "position / total" title. Each
 * method first asks PatchProxy, and a supported result replaces the normal body; lifecycle and
 * input overrides are wrapped in NBS instrumentation calls.
 */
package com.ralsavex.zennolio.common.media.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.media.bundle.MediaBundleHelper
import app.media.callback.ProgressListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.common.media.fragment.MediaPreviewFragment
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.databinding.ActivityMediaPreviewBinding

@NBSInstrumented
class MediaPreviewActivity : HeroBaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** Opens the preview of [mediaList] at [selectedIndex]. */
        @JvmStatic
        fun open(activity: Activity, mediaList: ArrayList<MediaVo>, selectedIndex: Int) {
            val intent = Intent(activity, MediaPreviewActivity::class.java)
            // mFragment reads these extras back with getPreviewMediaList and
            // getPreviewSelectedIndex, so writer and reader must both go through
            // MediaBundleHelper.
            MediaBundleHelper.putPreviewMedia(intent, mediaList, selectedIndex)
            activity.startActivity(intent)
        }
    }

    /**
     * First accessed in onCreate through setContentView. It is inflated with layoutInflater unless
     * PatchProxy supplies a binding instead.
     */
    private val mBinding by lazy {
        PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            12537,
            arrayOf<Class<*>>(),
            ActivityMediaPreviewBinding::class.java
        ).let {
            return@lazy if (it.isSupported) {
                it.result as ActivityMediaPreviewBinding
            } else {
                ActivityMediaPreviewBinding.inflate(layoutInflater)
            }
        }
    }
    /**
     * First accessed in initView, where it reads the Intent extras. initListener reuses the same
     * instance, so the callback is set on the fragment that was actually committed.
     */
    private val mFragment by lazy {
        PatchProxy.proxy(
            arrayOf<Any?>(),
            this@MediaPreviewActivity,
            changeQuickRedirect,
            false,
            12539,
            arrayOf<Class<*>>(),
            MediaPreviewFragment::class.java
        ).let {
            return@lazy if (it.isSupported) {
                it.result as MediaPreviewFragment
            } else {
                MediaPreviewFragment.newFragment(
                    MediaBundleHelper.getPreviewMediaList(intent),
                    MediaBundleHelper.getPreviewSelectedIndex(intent),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // When the proxy handles onCreate, super.onCreate and all setup are skipped. The end
        // instrumentation call still runs before returning, so the begin/end pair stays balanced.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this@MediaPreviewActivity,
                changeQuickRedirect,
                false,
                12529,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        super.onCreate(savedInstanceState)
        // The content view is set before initView, so the container exists when the fragment
        // transaction is committed.
        setContentView(mBinding.root)

        // Order matters here: initView commits the fragment before initListener attaches its
        // callback, and both act on the single lazy mFragment.
        initView()
        initData()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this@MediaPreviewActivity,
                changeQuickRedirect,
                false,
                12530,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_content_fragment, mFragment)
            .commitAllowingStateLoss()
    }

    private fun initData() {

    }

    private fun initListener() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this@MediaPreviewActivity,
                changeQuickRedirect,
                false,
                12531,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The fragment reports page changes as onProgress(totalSize, position), and they are
        // forwarded unchanged to onPageSelected.
        mFragment.onPageChangeCallback = (object : ProgressListener {
            override fun onProgress(totalSize: Int, position: Int) {
                // Inside the anonymous object, this refers to the listener, not the activity, so
                // the proxy receives the listener instance.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(totalSize, position),
                        this,
                        changeQuickRedirect,
                        false,
                        12536,
                        arrayOf<Class<*>>(
                            Int::class.java,
                            Int::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

                onPageSelected(totalSize, position)
            }
        })
    }

    private fun onPageSelected(totalSize: Int, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(totalSize, position),
                this@MediaPreviewActivity,
                changeQuickRedirect,
                false,
                12532,
                arrayOf<Class<*>>(
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // position is zero-based. For example, with 5 items and position 0 the title reads "1 /
        // 5", and the last page shows "5 / 5".
        mBinding.layoutTitle.setTitleText("${position + 1} / $totalSize")
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch event goes to gesture instrumentation before normal dispatch, and the
        // framework's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle overrides, onStop makes a single instrumentation call, placed
        // before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
