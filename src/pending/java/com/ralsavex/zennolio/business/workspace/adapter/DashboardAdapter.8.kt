package com.ralsavex.zennolio.business.workspace.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.dashboard.DashboardFragment
import com.ralsavex.zennolio.business.workspace.vo.BannerVo
import com.ralsavex.zennolio.business.workspace.vo.MySocial
import com.ralsavex.zennolio.business.workspace.vo.OrderItem
import com.ralsavex.zennolio.business.workspace.vo.ProfileEmptyValue
import com.ralsavex.zennolio.business.workspace.vo.SJKVo
import com.ralsavex.zennolio.business.workspace.vo.VisitMyVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zpm.ZPMManager
import app.router2.RouteDispatcher
import app.ui.strings.ImSessionManager

@NBSInstrumented
class DashboardAdapter(private val fragment: DashboardFragment) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    // true shows the SJK figures, false masks them with "****"
    private var sjkViewItem = false

    /**
     * Item type codes are plain integers returned by each wrapper; they must match the layouts
     * registered for this adapter, and two wrappers must not share a code unless they share a
     * layout.
     */
    class BannerItem(vo: BannerVo) : MultiItemEntity {
        var banner: BannerVo = vo
        override fun getItemType(): Int {
            return 16
        }
    }

    class ProfileEmptyItem(vo: ProfileEmptyValue) : MultiItemEntity {
        var businessEmpty: ProfileEmptyValue = vo
        override fun getItemType(): Int {
            return 5
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, item: MultiItemEntity)
    }

    class ItemSocial(vo: MySocial) : MultiItemEntity {
        var data: MySocial = vo

        override fun getItemType(): Int {
            return 2
        }
    }

    class ItemSJKItem(vo: SJKVo) : MultiItemEntity {
        var sjk: SJKVo = vo

        override fun getItemType(): Int {
            return 13
        }
    }

    class OrderItemEntity(vo: OrderItem) : MultiItemEntity {
        var orderItem: OrderItem = vo

        override fun getItemType(): Int {
            return 15
        }
    }

    /**
     * Not a displayed row; it only carries an (event id, label) pair to trackClick for clicks that
     * have no entity of their own.
     */
    class ClickTrackItem(vo: Pair<Int, String>) : MultiItemEntity {
        var clickInfo: Pair<Int, String> = vo

        override fun getItemType(): Int {
            return 17
        }
    }

    private fun setupSJKItem(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        // When the patch proxy reports the call as supported, the replacement has already handled
        // binding and the original body must not run.
        if (PatchProxy.proxy(
                arrayOf(multiItem, helper),
                this,
                changeQuickRedirect,
                false,
                11_576,
                arrayOf(MultiItemEntity::class.java, BaseViewHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The cast throws ClassCastException if a non-ItemSJKItem entity reaches this binder, so
        // the caller must route by item type 13.
        val b = (multiItem as ItemSJKItem).sjk
        with(helper) {
            // isbind is nullable, so a null value hides neither the detail block nor the no-bind
            // text and shows the hide toggle; only true or false pick one side.
            setGone(R.id.sjk_detail_root, b.isbind == true)
                .setGone(R.id.sjk_no_bind_text, b.isbind == false)
                .setGone(R.id.sjk_action_gone, b.isbind == true)
                .setGone(R.id.empty_action, true)
                .setText(
                    R.id.sjk_out_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutQuantity.isNullOrEmpty()) "-" else b.todayOutQuantity else "****"
                )
                .setText(
                    R.id.sjk_money_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutSellAmount.isNullOrEmpty()) "-" else b.todayOutSellAmount else "****"
                )
                .setText(
                    R.id.sjk_profit_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.todayOutProfitAmount.isNullOrEmpty()) "-" else b.todayOutProfitAmount else "****"
                )
                .setText(
                    R.id.sjk_online_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.currentStockQuantity.isNullOrEmpty()) "-" else b.currentStockQuantity else "****"
                )
                .setText(
                    R.id.sjk_cost_text,
                    if (this@DashboardAdapter.sjkViewItem) if (b.currentStockCost.isNullOrEmpty()) "-" else b.currentStockCost else "****"
                )
                .setText(
                    R.id.empty_tv,
                    R.string.dashboard_sjk_online_bind_sjk
                )
                .setText(
                    R.id.empty_action,
                    R.string.dashboard_sjk_online_bind_sjk_action
                )
            // sjk_explain and sjk_explain_img share identical behaviour, including the same
            // tracking pair (1, "使用说明").
            getView<View>(R.id.sjk_explain).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                // Each listener checks the proxy first; on an early return it still calls
                // onClickEventExit so every onClickEventEnter stays paired.
                if (PatchProxy.proxy(
                        arrayOf(b, this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_601,
                        arrayOf(
                            SJKVo::class.java,
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                // With no magicUrl the click navigates nowhere and records no tracking event,
                // though the auto-track call above has already fired.
                b.magicUrl?.let { url ->
                    RouteDispatcher.buildBusFromString(url).navigate(mContext)
                    trackClick(adapterPosition, ClickTrackItem(Pair(1, "使用说明")))
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            getView<View>(R.id.sjk_explain_img).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(b, this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_602,
                        arrayOf(
                            SJKVo::class.java,
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                b.magicUrl?.let { url ->
                    RouteDispatcher.buildBusFromString(url).navigate(mContext)
                    trackClick(adapterPosition, ClickTrackItem(Pair(1, "使用说明")))
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            getView<View>(R.id.sjk_action_gone).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_603,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                // The event is chosen from the state before the toggle: hiding when figures are
                // currently shown, unhiding when they are masked.
                if (this@DashboardAdapter.sjkViewItem) {
                    trackClick(adapterPosition, ClickTrackItem(Pair(2, "隐藏按钮")))
                } else {
                    trackClick(adapterPosition, ClickTrackItem(Pair(3, "取消隐藏")))
                }
                // The flag is shared by every SJK row in this adapter, not stored per item, so
                // flipping it here changes how all SJK rows render on their next bind; only this
                // row is refreshed right away.
                this@DashboardAdapter.sjkViewItem = !this@DashboardAdapter.sjkViewItem
                // adapterPosition is read at click time, not bind time, so it reflects the row's
                // current position; it can be -1 (NO_POSITION) if the row is being removed.
                notifyItemChanged(adapterPosition)
                NBSActionInstrumentation.onClickEventExit()
            }
            getView<View>(R.id.empty_action).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, b, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_604,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            SJKVo::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                // The bind button and the detail block both lead to the same dialog handling; they
                // differ only in the tracked pair, 4 versus 0.
                trackClick(adapterPosition, ClickTrackItem(Pair(4, "绑定验机侠按钮")))
                handleWeiXinNotifyDialog(b)
                NBSActionInstrumentation.onClickEventExit()
            }

            getView<View>(R.id.sjk_detail_root).setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                if (PatchProxy.proxy(
                        arrayOf(this@DashboardAdapter, helper, b, it),
                        null,
                        changeQuickRedirect,
                        true,
                        11_605,
                        arrayOf(
                            DashboardAdapter::class.java,
                            BaseViewHolder::class.java,
                            SJKVo::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(it)
                trackClick(adapterPosition, ClickTrackItem(Pair(0, "文案点击")))
                handleWeiXinNotifyDialog(b)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }


    private fun setupSocial(multiItem: MultiItemEntity, helper: BaseViewHolder) {
        if (PatchProxy.proxy(
                arrayOf(multiItem, helper),
                this,
                changeQuickRedirect,
                false,
                11_586,
                arrayOf(MultiItemEntity::class.java, BaseViewHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val b = (multiItem as ItemSocial).data
        with(helper) {
            // The sub-title shows title and the main title shows total.
            setText(R.id.social_title_sub, b.title)
                .setText(R.id.social_title, b.total)
            // diff is compared as a string: "1" is up (red text with detail), "-1" is down (green
            // text with detail), and "0", null or any other value falls back to the neutral icon
            // with empty text.
            when (b.diff) {
                "1" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_up)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#EF4A2F"))
                        .setText(R.id.tv_social_diff, b.diffDetail)
                }
                "0" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_normal)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#666666"))
                        .setText(R.id.tv_social_diff, "")
                }
                "-1" -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_down)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#2FB335"))
                        .setText(R.id.tv_social_diff, b.diffDetail)
                }
                else -> {
                    setBackgroundRes(R.id.img_social_diff, R.drawable.icon_social_normal)
                        .setTextColor(R.id.tv_social_diff, Color.parseColor("#666666"))
                        .setText(R.id.tv_social_diff, "")
                }
            }
            // The listener is replaced on every bind, so a recycled holder never keeps a handler
            // capturing a previous item's data.
            getView<View>(R.id.social_root).setOnClickListener {
                setupSocialClick(this@DashboardAdapter, helper, multiItem, b, it)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static so the proxy can be called with a null receiver; the adapter and holder are
         * passed in explicitly instead.
         */
        private fun onQuotationVisitMyClick(
            b: VisitMyVo,
            adapter: DashboardAdapter,
            helper: BaseViewHolder,
            multiItem: MultiItemEntity,
            it: View
        ) {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(b, adapter, helper, multiItem, it),
                    null,
                    changeQuickRedirect,
                    true,
                    11_609,
                    arrayOf(
                        VisitMyVo::class.java,
                        DashboardAdapter::class.java,
                        BaseViewHolder::class.java,
                        MultiItemEntity::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(it)
            // clickType is set on the shared VisitMyVo before trackClick, so the tracking call can
            // read which action, user or chat, was taken.
            b.clickType = Pair(1, "用户")
            adapter.trackClick(helper.adapterPosition, multiItem)
            // The page query is written into the fragment's page params before the jump, so the
            // next page view is attributed to this source.
            ZPMManager.putPageParams(adapter.fragment, adapter.fragment.pageCommonParams.apply {
                pageQuery = "higerfromrubikid=我的生意-回收-看我报价单的同行"
            }.build())
            // A null uid becomes an empty string rather than skipping the jump, so the callee
            // receives "" in that case.
            CommonUtils.jumpToUserDetailWithKid(
                b.uid ?: "",
                "我的生意-回收-看我报价单的同行"
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun onQuotationVisitChatClick(
            b: VisitMyVo,
            adapter: DashboardAdapter,
            helper: BaseViewHolder,
            multiItem: MultiItemEntity,
            it: View
        ) {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(b, adapter, helper, multiItem, it),
                    null,
                    changeQuickRedirect,
                    true,
                    11_610,
                    arrayOf(
                        VisitMyVo::class.java,
                        DashboardAdapter::class.java,
                        BaseViewHolder::class.java,
                        MultiItemEntity::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(it)
            b.clickType = Pair(2, "去聊聊")
            adapter.trackClick(helper.adapterPosition, multiItem)
            // As above, a missing uid opens the chat with an empty id instead of being blocked
            // here.
            ImSessionManager.openC2CChat(b.uid ?: "")
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
