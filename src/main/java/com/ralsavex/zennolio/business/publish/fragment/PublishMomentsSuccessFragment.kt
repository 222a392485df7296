/*
 * Screen shown after a moment post is published. When its view is created, it clears the cached
 * draft content. Its action button posts the post id as a sticky event, opens the peers list, and
 * then opens the post detail page if a post id is present. The binding is valid only between
 * onCreateView and onDestroyView. mPostId and mPostType default to empty strings; an empty id
 * skips the detail jump but is still sent in the event.
 */
package com.ralsavex.zennolio.business.publish.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.databinding.FragmentPublishMomentsSuccessBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import app.net.request.EventBusHelper
import app.peers.event.PostIdEvent
import publish.holder.PublishDraftHolder
import app.util2.UrlParamUtils
import app.router.Router
import app.router.module
import app.router2.RouteDispatcher
import app.log.Logger

@RouteParam
class PublishMomentsSuccessFragment : HeroBaseFragment() {

    // binding
    private var _binding: FragmentPublishMomentsSuccessBinding? = null
    /**
     * Throws if read outside the view lifecycle, including after onDestroyView has set _binding to
     * null.
     */
    private val mBinding get() = _binding!!

    // 帖子id
    @RouteParam(name = "postId")
    private val mPostId: String = ""

    // 帖子类型
    @RouteParam(name = "postType")
    private val mPostType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPublishMomentsSuccessBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
        initData()
    }

    /**
     * 初始化 view
     */
    private fun initView() {
    }

    /**
     * 初始化 listener
     */
    private fun initListener() {
        mBinding.layoutAction.setOnClickListener {
            onActionClick()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Runs each time the view is created, so coming back to this screen clears the draft
        // again.
        Logger.log(20, "$TAG initData: mPostId=$mPostId ; mPostType=$mPostType")

        // 重置发布缓存数据
        PublishDraftHolder.imgList = null
        PublishDraftHolder.postContent = null
    }

    /**
     * 跳转同屏
     */
    private fun jumpPeers() {
        // In onActionClick this runs before jumpPeersDetail, so the list is requested even when
        // the detail jump is skipped.
        val routeBus = Router.create()
        routeBus.module = "core"
        routeBus.page = "peers"
        routeBus.action = "jump"
        routeBus.putInt("index", 1)
            .putInt("refresh", 1)
            .jumpFromFragment(this@PublishMomentsSuccessFragment)
    }

    /**
     * 跳转同屏详情
     */
    private fun jumpPeersDetail() {
        // Example: mPostId "42" with an empty mPostType gives params {postId=42} only. postType is
        // added only when it is non-empty.
        if (mPostId.isEmpty()) return
        val params = HashMap<String, String>()
        params["postId"] = mPostId
        if (mPostType.isNotEmpty()) {
            params["postType"] = mPostType
        }
        val url = UrlParamUtils
            .appendParams(
                "https://m.app.example/u/hunter_m_hero/peers-circle/post-detail?needHideHead=1",
                params
            )
        RouteDispatcher.buildBusFromString(url)
            .jumpFromFragment(this@PublishMomentsSuccessFragment)
    }

    /**
     * 【按钮点击】
     */
    private fun onActionClick() {

        // Posted as sticky before either jump, so a subscriber that registers on an opened page
        // can still receive the id.
        EventBusHelper.getEventBus().postSticky(PostIdEvent(mPostId))
        // 跳转同屏列表
        jumpPeers()

        // 跳转同屏详情
        jumpPeersDetail()

    }

    companion object

}
