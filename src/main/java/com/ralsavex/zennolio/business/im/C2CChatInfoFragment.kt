/*
 * Shows the settings screen for a one-to-one chat, with a blacklist switch and a do-not-disturb
 * switch backed by C2CChatInfoViewModel. onCreateView inflates the binding, disables both rows,
 * wires the click listeners and LiveData observers, and then asks the view model to load the info
 * for chatId. Non-null info enables both rows and sets the switches, while null info keeps them
 * disabled. A tap calls the matching toggle on the view model, and each per-row enabled LiveData
 * then turns only that row on or off. Each private method, both computed properties and
 * onCreateView first pass their call to PatchProxy.proxy and return its result without running
 * their own body when it reports the call as supported.
 */
package com.ralsavex.zennolio.business.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.util2.BooleanUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.im.viewmodel.C2CChatInfoViewModel
import com.ralsavex.zennolio.business.im.vo.C2CChatInfoVo
import com.ralsavex.zennolio.databinding.FragmentC2cChatInfoBinding
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * 单聊会话设置
 */
@NBSInstrumented
@RouteParam
class C2CChatInfoFragment : HeroBaseFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null // 热修复补丁重定向
    }

    /**
     * It starts as an empty string, and the view model calls receive it without any check.
     */
    @RouteParam(name = "chatId")
    private var chatId: String = ""

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, so a recreated view gets the
     * same view model; nothing is built until viewModel is first read.
     */
    private val viewModelLazy: Lazy<C2CChatInfoViewModel> // 懒加载的 ViewModel
            = lazy { ViewModelProvider(this).get(C2CChatInfoViewModel::class.java) }

    // <editor-fold defaultstate="collapsed" desc="视图变量">

    private var _binding: FragmentC2cChatInfoBinding? = null
    // 只有视图存在的时候才允许调用视图绑定
    private val binding: FragmentC2cChatInfoBinding
        get() {
            // Offers the read to PatchProxy first, and a supported result replaces the real
            // binding.
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5002,
                arrayOf<Class<*>>(),
                FragmentC2cChatInfoBinding::class.java
            )
            if (result.isSupported) {
                return result.result as FragmentC2cChatInfoBinding
            }
            // This throws before onCreateView assigns _binding and after onDestroyView clears it.
            return _binding!!
        }
    private val viewModel: C2CChatInfoViewModel
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5003,
                arrayOf<Class<*>>(),
                C2CChatInfoViewModel::class.java
            )
            if (result.isSupported) {
                return result.result as C2CChatInfoViewModel
            }
            // The first read creates the view model, and later reads return that same instance.
            return viewModelLazy.value
        }
    // </editor-fold>

    private fun initView() {
        if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    5005,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported) {
            return
        }

        // Both rows stay locked until refreshChatInfo receives non-null info.
        setActionViewEnabled(false)
    }

    private fun initData() {
        if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    5007,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported) {
            return
        }

        // The result arrives through chatInfo, so the observer registered in initListener must
        // exist before this runs; onCreateView keeps that order.
        viewModel.getC2CChatInfo(this, chatId)
    }

    private fun initListener() {
        if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    5006,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported) {
            return
        }

        binding.layoutActionBlack.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            // 黑名单
            viewModel.toggleBlack(this, chatId)
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.layoutActionNotRemind.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            // 消息免打扰
            viewModel.toggleNotRemind(this, chatId)
            NBSActionInstrumentation.onClickEventExit()
        }

        // The observers are bound to viewLifecycleOwner, so they stop at onDestroyView, before
        // binding would throw.
        viewModel.chatInfo.observe(viewLifecycleOwner) {
            refreshChatInfo(it)
        }

        viewModel.blackActionEnabled.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData emits null; true re-enables only the blacklist row.
            setBlackActionViewEnabled(it!!)
        }

        viewModel.notRemindActionEnabled.observe(viewLifecycleOwner) {
            setNotRemindActionViewEnable(it!!)
        }
    }

    private fun refreshChatInfo(chatInfo: C2CChatInfoVo?) {
        if (PatchProxy.proxy(
                    arrayOf<Any?>(chatInfo),
                    this,
                    changeQuickRedirect,
                    false,
                    5009,
                    arrayOf<Class<*>>(C2CChatInfoVo::class.java),
                    Void.TYPE
                ).isSupported) {
            return
        }

        // Missing info locks both rows, so the user cannot toggle an unknown state.
        if (chatInfo == null) {
            setActionViewEnabled(false)
            return
        }
        setActionViewEnabled(true)

        // The switches only mirror the loaded values, and user changes go through the row click
        // listeners.
        binding.svBlack.setCheckedNoEvent(BooleanUtils.toBoolean(chatInfo.isBlack))
        binding.svNotRemind.setCheckedNoEvent(BooleanUtils.toBoolean(chatInfo.isNotRemind))
    }

    private fun setActionViewEnabled(isEnabled: Boolean) {
        // The flag goes to the proxy as a byte, 1 for true and 0 for false, declared with the
        // primitive boolean type.
        if (PatchProxy.proxy(
                    arrayOf<Any?>((if (isEnabled) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5008,
                    arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                    Void.TYPE
                ).isSupported) {
            return
        }
        // Both the switch and the row around it change together, so neither can be tapped while
        // the other is locked.
        binding.svBlack.isEnabled = isEnabled
        binding.layoutActionBlack.isEnabled = isEnabled
        binding.svNotRemind.isEnabled = isEnabled
        binding.layoutActionNotRemind.isEnabled = isEnabled
    }

    private fun setBlackActionViewEnabled(isEnabled: Boolean) {
        if (PatchProxy.proxy(
                    arrayOf<Any?>((if (isEnabled) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5010,
                    arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                    Void.TYPE
                ).isSupported) {
            return
        }
        // Only the blacklist pair changes here, leaving do-not-disturb as it was.
        binding.svBlack.isEnabled = isEnabled
        binding.layoutActionBlack.isEnabled = isEnabled
    }

    private fun setNotRemindActionViewEnable(isEnabled: Boolean) {
        if (PatchProxy.proxy(
                    arrayOf<Any?>((if (isEnabled) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5011,
                    arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                    Void.TYPE
                ).isSupported) {
            return
        }
        // Only the do-not-disturb pair changes here, leaving the blacklist row as it was.
        binding.svNotRemind.isEnabled = isEnabled
        binding.layoutActionNotRemind.isEnabled = isEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each return path below closes this with fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            5004,
            arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java),
            View::class.java
        )
        // On this path nothing is inflated and _binding stays null.
        if (proxyResult.isSupported) {
            val result = proxyResult.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return result
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentC2cChatInfoBinding.inflate(inflater, container, false)
        // initView locks the rows, initListener registers the observers, and initData starts the
        // load that those observers receive.
        initView()
        initListener()
        initData()
        val nbsView = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return nbsView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views, and any later read of binding throws until
        // the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        // The begin and end calls bracket super so the instrumentation can time the resume.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }
}
