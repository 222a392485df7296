/*
 * Base fragment for debug screens. It builds its view either from a layout resource or from
 * createView, calls initView once the view exists, and calls initData once the activity is
 * created. Navigation goes through the host: showContent and finish delegate to the activity,
 * which keeps the fragment stack. The root view and context are held in fields that are set in
 * onCreateView and cleared in onDestroy, so findViewById works only between those two points.
 * Lifecycle overrides are wrapped in NBS instrumentation calls, and most methods first let a
 * PatchProxy patch take over.
 */
package com.ralsavex.zzkit.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
abstract class BaseDebugFragment : Fragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set to the host activity in onCreateView and cleared in onDestroy.
     */
    @JvmField protected var mContext: Context? = null
    private var mView: View? = null

    /**
     * 退出这个界面
     */
    fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33396, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Outside a BaseDebugActivity this does nothing. Inside one, doBack pops the back stack
        // and finishes the activity if this was the last screen.
        val activity = activity
        if (activity is BaseDebugActivity) {
            activity.doBack(this)
        }
    }

    /**
     * 跳转到下一个界面，同 startActivity
     * @param fragmentClass 下一个界面 fragment Class
     * @param args 需要传递的参数
     */
    fun showContent(fragmentClass: Class<out BaseDebugFragment>?, args: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentClass, args), this, changeQuickRedirect, false, 33395, arrayOf<Class<*>>(Class::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null class, or a detached fragment whose activity is null, makes this call do nothing.
        val activity = activity as DebugActivity?
        if (fragmentClass != null && activity != null) {
            activity.showContent(fragmentClass, args)
        }
    }

    /**
     * 监听宿主 Activity onBackPressed
     * @return true 如果本界面应该处理这个事件
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * 如果 layoutId 为 -1 将调用 createView 方法来创建 View，否则将根据 layoutId 自动加载布局
     */
    @LayoutRes
    open fun layoutId(): Int {
        // -1 is the value that makes onCreateView fall back to createView.
        return -1
    }

    /**
     * 创建自己的View 返回一个 View
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container), this, changeQuickRedirect, false, 33389, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }
        // A subclass that overrides neither layoutId nor this method gets a null view, and then
        // the framework never calls onViewCreated, so initView never runs.
        return null
    }

    /**
     * 初始化一个 View
     */
    open fun initView(rootView: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 33391, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    /**
     * 初始化数据
     */
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * findViewById 快捷方法
     */
    fun findViewById(id: Int): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(id)), this, changeQuickRedirect, false, 33393, arrayOf<Class<*>>(Integer.TYPE), View::class.java)
        if (result.isSupported) {
            return result.result as View
        }
        // Fails with a null error if called before onCreateView or after onDestroy, because mView
        // is null outside that window.
        return mView!!.findViewById(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The End hook must run on every return path, including the patched one, so each branch
        // pairs it with this Begin call.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 33388, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            val view = result.result as View?
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }

        // layoutId is checked first, so any value other than -1 wins even if createView is also
        // overridden.
        mContext = activity
        if (layoutId() != -1) {
            mView = inflater.inflate(layoutId(), container, false)
            return mView.also { NBSFragmentSession.fragmentOnCreateViewEnd(this) }
        }
        mView = createView(inflater, container)
        return mView.also { NBSFragmentSession.fragmentOnCreateViewEnd(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 33390, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            // The tracking hook still runs even when a patch takes over the method.
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the framework has attached the view and before tracking is notified.
        initView(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 33392, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // initData runs after initView, because the fragment lifecycle calls onActivityCreated
        // after onViewCreated.
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33394, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        // Dropping these references lets the activity and the view tree be garbage-collected.
        // After this point the getters return null.
        mContext = null
        mView = null
    }

    fun getMContext(): Context? {
        return mContext
    }

    fun getMView(): View? {
        return mView
    }

    fun setMContext(mContext: Context?) {
        this.mContext = mContext
    }

    fun setMView(mView: View?) {
        this.mView = mView
    }

    @NBSInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    @NBSInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @NBSInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
}
