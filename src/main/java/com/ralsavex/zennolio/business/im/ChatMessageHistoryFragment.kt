/*
 * Shows the message history of one chat in a vertical list, with the chat identified by the
 * "chatId" route parameter. When the view is created, initView sets up the RecyclerView and
 * adapter, initListener observes the view model's data list, and initData asks the view model to
 * load. Each emission replaces the adapter's data and, unless isScrollToBottom is false, scrolls
 * to the last item. The binding lives only from onCreateView to onDestroyView.
 */
package com.ralsavex.zennolio.business.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.im.adapter.ChatMessageHistoryAdapter
import com.ralsavex.zennolio.business.im.viewmodel.ChatMessageHistoryViewModel
import com.ralsavex.zennolio.business.im.vo.ChatMessageHistoryVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.FragmentChatMessageHistoryBinding
import com.ralsavex.zzrouter.annotation.RouteParam

import app.util2.DensityUtils

@NBSInstrumented
@RouteParam
class ChatMessageHistoryFragment : HeroBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentChatMessageHistoryBinding? = null

    /**
     * Defaults to an empty string, and refreshData passes whatever value it holds to the view
     * model.
     */
    @RouteParam(name = "chatId")
    private var mChatId: String = ""

    private val mAdapter by lazy { ChatMessageHistoryAdapter() }
    /**
     * Scoped to this fragment, so the same view model instance is reused across view recreations.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(ChatMessageHistoryViewModel::class.java) }
    /**
     * Public, so outside code can turn off the scroll to the last item that follows each refresh.
     */
    var isScrollToBottom = true

    /**
     * Throws if read outside the binding's lifetime, for example after onDestroyView.
     */
    private val mBinding get() = _binding!!

    private fun initView() {
        // When the patch proxy reports the call as supported, the body is skipped. Every guarded
        // method here follows this pattern, each with its own number.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5124, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration.create(DensityUtils.dpToPx(16)).apply {
                isIncludeEdge = true
            }
        )
        mBinding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5125, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            // Tied to viewLifecycleOwner so the observer is dropped with the view. An observer
            // tied to the fragment itself could fire after _binding is cleared and crash in
            // mBinding.
            mViewModel.dataList.observe(viewLifecycleOwner, Observer {
                refreshListView(it)
            })
        }
    }

    private fun initData() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5126, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 5123, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState)
            // The adapter must be attached before the observer and the load request, so the first
            // emission lands in a ready list.
            initView()
            initListener()
            initData()
        }
    }

    private fun refreshListView(list: List<ChatMessageHistoryVo>?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 5127, arrayOf<Class<*>>(MutableList::class.java), Void.TYPE).isSupported) {
            // Replaces the whole list rather than appending to it.
            mAdapter.setNewData(list)
            if (isScrollToBottom) {
                // For an empty list lastIndex is -1, so coerceAtLeast(0) makes it 0. With 5 items
                // it scrolls to position 4.
                mBinding.rvContent.scrollToPosition(mAdapter.data.lastIndex.coerceAtLeast(0))
            }
        }
    }

    fun refreshData() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5128, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            // Uses viewLifecycleOwner, which throws when no view exists, so outside callers must
            // call this only while the view is alive.
            mViewModel.getDataList(viewLifecycleOwner, mChatId)
        }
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // If the proxy handles the call, its result becomes the root view and nothing is inflated.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 5122, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (!result.isSupported) {
            // attachToParent is false because the fragment manager adds the returned view itself.
            _binding = FragmentChatMessageHistoryBinding.inflate(inflater, container, false)
            val root = mBinding.root
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return root
        }
        val view = result.result as View
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached before the binding is dropped to
        // keep the old RecyclerView from staying referenced.
        _binding?.rvContent?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        // Hot-fix redirect used by the patch proxy checks
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
