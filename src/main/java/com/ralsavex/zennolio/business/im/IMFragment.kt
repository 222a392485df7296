/*
 * Builds the message page and keeps its badges and lists up to date. onCreateView inflates the
 * binding, wires the clicks and registers observers on two view models. IMViewModel supplies the
 * unread counts and the result of clearing them; IMMyJoinMeetingGroupViewModel supplies the joined
 * group count shown as the only filter chip. Every onResume re-reads the system notification
 * setting and requests both the unread counts and the joined list. A successful clear triggers one
 * more count request. Drawing the badges is handled by BadgeCountUpdater and BadgeHider, which
 * reach the views through getMBinding.
 */
package com.ralsavex.zennolio.business.im

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.im.viewmodel.IMMyJoinMeetingGroupViewModel
import com.ralsavex.zennolio.business.im.viewmodel.IMViewModel
import com.ralsavex.zennolio.business.im.vo.MessageCountVo
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupJoinedFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter
import com.ralsavex.zennolio.databinding.FragmentImBinding

/**
 * 工作台的消息页：顶部关注 / 靠谱与同行认证 / 点赞与回复三个入口及其未读角标，清除未读，
 * 通知权限提示，搜索入口，会话筛选与会话分页
 */
class IMFragment : HeroBaseFragment() {

    private var _binding: FragmentImBinding? = null

    /**
     * Read by [BadgeCountUpdater] and [BadgeHider]; valid between onCreateView and onDestroyView.
     */
    fun getMBinding(): FragmentImBinding = _binding!!

    /**
     * Built through IMViewModel's own Factory, not the default provider factory.
     */
    private val viewModel: IMViewModel by lazy {
        ViewModelProvider(this, IMViewModel.Factory()).get(IMViewModel::class.java)
    }

    /**
     * Created with the fragment, so it outlives a destroyed view and is attached again to the new
     * list in initView.
     */
    private val filterAdapter = IMFilterAdapter()

    /** Counts the joined group chats, the list that the conversation page shows. */
    private val joinedViewModel by lazy { ViewModelProvider(this)[IMMyJoinMeetingGroupViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImBinding.inflate(inflater, container, false)
        initView()
        initObserver()
        return getMBinding().root
    }

    private fun initView() {
        val binding = getMBinding()
        binding.imFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.imFilter.adapter = filterAdapter
        // 会话分页：已加入的群聊
        binding.converstionViewpager.adapter = object : FragmentViewPagerAdapter(this) {
            override fun createFragment(position: Int): Fragment = LeadsChatGroupJoinedFragment.newInstance()
            // Only one page exists, so the filter chip at index 0 is the only page the pager can
            // show.
            override fun getItemCount(): Int = 1
        }
        // 筛选项与会话分页一一对应
        filterAdapter.setOnItemClickListener { _, _, position ->
            filterAdapter.setSelectedPosition(position)
            // ViewPager2 clamps the index to the pages that exist, so an index beyond the last
            // page lands on the last page.
            binding.converstionViewpager.currentItem = position
        }
        binding.actionFollow.setOnClickListener { jump("attention") }
        binding.searchBar.setOnClickListener { jump("IMSearch") }
        binding.actionMessageClear.setOnClickListener { viewModel.clearMessage(viewLifecycleOwner) }
        binding.notificationTipsClose.setOnClickListener { binding.notificationTips.visibility = View.GONE }
        binding.notificationTipsAction.setOnClickListener {
            // A detached fragment has no context, so the tap is ignored.
            val ctx = context ?: return@setOnClickListener
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
            )
        }
    }

    private fun initObserver() {
        // Each new count replaces the filter list with a single chip; a count of 5 gives 已加入群聊 5.
        joinedViewModel.joinedNum.observe(viewLifecycleOwner) { filterAdapter.setNewData(listOf("已加入群聊 $it")) }
        // 未读数为空时隐藏三个角标
        viewModel.messageCount.observe(viewLifecycleOwner, ObserverAdapter {
            if (it == null) {
                BadgeHider(this).invoke()
            } else {
                // Any non-null value is cast to MessageCountVo before the badge counts are drawn.
                BadgeCountUpdater(this).invoke(it as MessageCountVo)
            }
        })
        // 清除成功后重新拉取未读数
        viewModel.messageClear.observe(viewLifecycleOwner, ObserverAdapter {
            if (it == true) {
                // Requested with the view's owner, so the answer is delivered to this view's
                // observers.
                viewModel.getMessageCountList(viewLifecycleOwner)
            }
        })
    }

    private fun jump(page: String) {
        val bus = RouteDispatcher.newBus()
        bus.type = "jump"
        bus.group = "core"
        bus.page = page
        bus.action = "jump"
        bus.jumpFromFragment(this)
    }

    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        // 系统通知关闭时展示开启通知的提示
        getMBinding().notificationTips.visibility =
            if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) View.GONE else View.VISIBLE
        // Refreshing on each resume picks up counts that changed while another page was in front.
        viewModel.getMessageCountList(viewLifecycleOwner)
        joinedViewModel.getJoinedList(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
