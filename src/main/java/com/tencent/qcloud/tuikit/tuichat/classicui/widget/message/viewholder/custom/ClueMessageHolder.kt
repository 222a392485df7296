/*
 * Renders a clue card inside a chat message and handles taps on it. layoutVariableViews takes a
 * ClueBean from the message and reports an exposure event. It then fills the type, time, title,
 * subtitle, horizontal label list, content, defect and price views, hiding each view whose source
 * field is null or empty. A tap on the card or on the label list records a click event. It then
 * picks a detail URL based on whether the logged-in user published the clue, and opens that URL
 * only after a permission check for the clue's scene code grants access.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.ClueBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.CluePublishType
import com.tencent.qcloud.tuikit.tuichat.bean.custom.ClueType
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ClueMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.IMZPMHelper
import com.ralsavex.zennolio.common.adapter.ClueLabelAdapter
import com.ralsavex.zennolio.common.adapter.ClueLabelType
import com.ralsavex.zennolio.common.view.ClickableRecyclerView
import com.ralsavex.zennolio.common.view.ClueMessageDecoration
import com.ralsavex.zennolio.common.view.TextViewAnimatedImgSpan
import com.ralsavex.zennolio.common.vo.GifTextData
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.clue.ClueLabelVo
import app.util2.ExposureTracker
import app.util2.HighlightTextHelper
import app.base.util.ServiceRegistry
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndStringsAll
import app.zpm.track.ZpmEventReporter
import app.router2.RouteDispatcher

@NBSInstrumented
class ClueMessageHolder(itemView : View) : MessageContentHolder<TUIMessageBean>(itemView) {
    /**
     * Set at the start of every bind. The tracking methods read its group id and sender, and the
     * msgBean getter returns it, so it always reflects the message last bound to this holder.
     */
    private var mMsgBean: TUIMessageBean? = null

    /**
     * Each holder has one adapter. It is attached once in init and refilled through setData on
     * each bind, so the list is never rebuilt.
     */
    private val machineConditionLabelAdapter: ClueLabelAdapter by lazy { ClueLabelAdapter() }

    private val tvTime by lazy {
        itemView.findViewById<TextView>(R.id.tv_time)
    }

    private val tvType by lazy {
        itemView.findViewById<TextView>(R.id.tv_type)
    }

    private val tvTitle by lazy {
        itemView.findViewById<TextViewAnimatedImgSpan>(R.id.tv_title)
    }

    private val tvSubtitle by lazy {
        itemView.findViewById<TextView>(R.id.tv_subtitle)
    }

    private val tvContent by lazy {
        itemView.findViewById<TextView>(R.id.tv_content)
    }

    private val tvDefective by lazy {
        itemView.findViewById<TextView>(R.id.tv_defective)
    }

    private val tvPricePrefix by lazy {
        itemView.findViewById<TextView>(R.id.pricePrefix)
    }

    private val tvPrice by lazy {
        itemView.findViewById<TextView>(R.id.price)
    }

    private val machineConditionLabelView by lazy {
        itemView.findViewById<ClickableRecyclerView>(R.id.machine_label)
    }

    /**
     * Runs once per holder. Setting the decoration, layout manager and adapter here rather than in
     * layoutVariableViews keeps repeated binds from stacking decorations on the recycled list.
     */
    init {
        // The 2dp value is converted to pixels before being passed to ClueMessageDecoration.
        val dimens = ServiceRegistry.dpConverter.dpToPx(2f)
        machineConditionLabelView.addItemDecoration(ClueMessageDecoration(dimens))
        // Horizontal and not reversed, so the first label sits at the start edge.
        machineConditionLabelView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        machineConditionLabelView.adapter = machineConditionLabelAdapter
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_clue;
    }

    /**
     * 刻画具体的消息富文本内容
     *
     * @param msg      当前刻画内容所在的消息
     * @param position 当前刻画内容所在的消息的位置
     */
    override fun layoutVariableViews(msg : TUIMessageBean?, position: Int) {
        // Stored before zpmArea runs, because zpmArea reads the sender from mMsgBean.
        mMsgBean = msg

        val sourceType = IMZPMHelper.getChatSourceType(itemView.context)
        val ctx = itemView.context
        // A message of another type, or one without data, yields a null bean. Every step below
        // accepts null and either hides its view or returns early.
        val bean = (msg as? ClueMessageBean)?.dataBean as ClueBean?

        val clueType = ClueType.getInstance(bean)

        // Runs on every call to this method, so a card that is bound again reports its exposure
        // again.
        zpmArea(bean, sourceType)

        // 类型
        tvType.setText(clueType.typeNameResId)
        tvType.setBackgroundResource(clueType.typeBgResId)

        val timeDesc = bean?.timeDesc ?: ""
        // 截止日期
        val deadlineTime = bean?.deadlineTime ?: ""
        // 匹配时间
        val matchTime= bean?.matchTime ?: ""

        // Priority is timeDesc, then match time, then deadline, otherwise the view is hidden. For
        // example, timeDesc "" with matchTime "10:00" shows the formatted match-time string and
        // ignores the deadline. timeDesc is tested with isBlank, so a whitespace-only value falls
        // through to the others, which are tested with isNotEmpty.
        if (timeDesc.isBlank()) {
            if (matchTime.isNotEmpty()) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = ctx.getString(R.string.message_custom_clue_match_time, matchTime)
            } else if(deadlineTime.isNotEmpty()) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = ctx.getString(R.string.message_custom_clue_deadline_time, deadlineTime)
            } else {
                tvTime.visibility = View.GONE
            }
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = timeDesc
        }

        handleTitle(bean)

        // 线索副标题
        val clueSubtitle = bean?.clueSubTitle
        // Separators in the subtitle are highlighted by HighlightTextHelper before display.
        if (clueSubtitle.isNullOrEmpty()) {
            tvSubtitle.visibility = View.GONE
        } else {
            tvSubtitle.visibility = View.VISIBLE
            tvSubtitle.text = HighlightTextHelper.highlightSeparators(clueSubtitle)
        }

        //标签
        handleMachineConditionLabel(bean)

        // 线索内容
        val clueContent = bean?.clueText
        // The view's visibility is decided by clueText, while the text shown is clueContent.
        if (clueContent.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = bean?.clueContent
        }

        // 瑕疵描述
        val defectiveItemValue = bean?.defectiveItemValue
        // The view's visibility is decided by defectiveItemValue, while the text shown is
        // defectiveContent.
        if (defectiveItemValue.isNullOrEmpty()) {
            tvDefective.visibility = View.GONE
        } else {
            tvDefective.visibility = View.VISIBLE
            tvDefective.text = bean?.defectiveContent
        }

        // 价格
        val price = bean?.matchPriceStr

        // The prefix and the price are shown or hidden together. The prefix text comes from
        // statusDesc, not from the price.
        if (price.isNullOrEmpty()) {
            tvPricePrefix.visibility = View.GONE
            tvPrice.visibility = View.GONE
        } else {
            tvPricePrefix.visibility = View.VISIBLE
            tvPrice.visibility = View.VISIBLE

            tvPricePrefix.text = bean?.statusDesc
            tvPrice.text = price
        }

        // Both listeners are replaced on each bind so they capture this bind's msg, bean and
        // sourceType. A recycled holder therefore never opens the previous message's clue.
        machineConditionLabelView.setOnClickListener { v: View? ->
            onClick(msg, bean, sourceType)
        }

        msgContentFrame.setOnClickListener { v : View ->
            onClick(msg, bean, sourceType)
        }
    }

    /**
     * 处理标签
     */
    private fun handleMachineConditionLabel(data: ClueBean?) {
        // Without a bean there is nothing to list, so the list is hidden and the adapter keeps its
        // old data.
        if (data == null) {
            machineConditionLabelView.visibility = View.GONE
            return
        }

        // 机器排序
        val skuPosition = data.skuLabel

        // 机器状态
        val machineCondition = data.machineConditionLabel

        // Labels are ordered with the sku label first, as BESTSELLING, then each non-blank
        // condition in its given order, as NORMAL. For example, skuLabel "Top 1" with conditions
        // ["A", " ", null] yields [Top 1 (BESTSELLING), A (NORMAL)].
        val machineConditionMap = ArrayList<ClueLabelVo>()

        if (!skuPosition.isNullOrBlank()) {
            machineConditionMap.add(ClueLabelVo(skuPosition, ClueLabelType.BESTSELLING.value))
        }

        if (!machineCondition.isNullOrEmpty()) {
            machineCondition.forEach { value ->
                if (!value.isNullOrBlank()) {
                    machineConditionMap.add(ClueLabelVo(value, ClueLabelType.NORMAL.value))
                }
            }
        }

        if (machineConditionMap.isEmpty()) {
            machineConditionLabelView.visibility = View.GONE
        } else {
            machineConditionLabelView.visibility = View.VISIBLE
            machineConditionLabelAdapter.setData(machineConditionMap)
            // Resets the horizontal offset so a recycled holder does not keep the previous
            // message's scroll position.
            machineConditionLabelView.scrollToPosition(0)
        }
    }

    private fun handleTitle(bean: ClueBean?) {
        // The boolean is true only for PRECISION clues. The text size is 14dp converted to pixels
        // and passed as a float.
        val gifTextData = GifTextData(bean?.finenessName,
            bean?.clueTitle,
            bean?.publishTypeGifPicUrl,
            bean?.cluePublishType == CluePublishType.PRECISION,
            ServiceRegistry.dpConverter.dpToPx(14f).toFloat())
        tvTitle.fillData(gifTextData)
    }

    private fun onClick(msg : TUIMessageBean?, bean : ClueBean?, sourceType : String) {
        // Tracking runs before the null, login and URL checks, so a click is recorded even when no
        // navigation follows.
        trackClick(bean, sourceType)

        if (bean == null) {
            return
        }

        val loginUser = TUILogin.getLoginUser()
        if (loginUser.isNullOrEmpty()) {
            return
        }
        // The publisher of the clue gets detailUrl, and every other user gets homeMakerDetailUrl.
        val jumpUrl = if (loginUser == bean.publishClueUid) {
            bean.detailUrl
        } else {
            bean.homeMakerDetailUrl
        }

        // If the chosen URL is null or empty, the tap does nothing, even when the other URL is
        // set.
        if (jumpUrl.isNullOrEmpty()) return

        val sceneCode = getSceneCode(bean)
        val groupId = msg?.groupId
        // Navigation starts only in onGranted. Any other outcome is left to
        // DefaultPermissionResultListener.
        checkPermission(sceneCode, groupId, object : DefaultPermissionResultListener() {
            override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                super.onGranted(grantedData)
                // 有权限时跳转线索详情
                RouteDispatcher.buildBusFromString(jumpUrl).start(
                    itemView.context)
            }
        })
    }

    /**
     * 点击埋点
     * sourceType 来源
     */
    private fun trackClick(bean : ClueBean?, sourceType : String) {
        // With a null bean no event is recorded.
        bean ?: return

        val params = HashMap<String, String?>()
        params["membertype"] = UserPermissionHelper.getCurrentIdentity()
        // BUY clicks are always reported. SELL clicks are reported only for sourceType "2" or "1",
        // so any other source records nothing.
        when (bean.type) {
            ClueType.BUY -> {
                params["moduleid"] = mMsgBean?.groupId
                params["belonguid"] = owner
                params["msgID"] = bean.clueId
                val details = newLinkedMapWithCheck(
                    "O9740", "pageId",
                    "200", "sectionId",
                    "sectionId", "200"
                )
                // The buy branch passes 7 together with its sort name. The sell branch for source
                // "1" builds the same details map but passes 8 and a different sort name.
                putIntAndStringsAll(
                    7,
                    details, "sortId", "sortName", "求购线索",
                    params as Map<String, String>
                )
                ZpmEventReporter.trackWithParams("zpmclick", "O9740", details)
            }
            ClueType.SELL -> {
                when (sourceType) {
                    "2" -> {
                        // For source "2", the module id is the clue id and the owner uid is the
                        // message sender. These match the fields that zpmArea sends for exposure.
                        params["moduleid"] = bean.clueId
                        params["belonguid"] = mMsgBean?.sender
                        params["msg_type"] = "4"
                        val details2 = LinkedHashMap<String, String>()
                        details2["sectionId"] = "200"
                        putIntAndStringsAll(
                            4,
                            details2, "sortId", "sortName", "线索卡片",
                            params as Map<String, String>
                        )
                        ZpmEventReporter.trackWithParams("zpmclick", "L5639", details2)
                    }
                    "1" -> {
                        params["moduleid"] = mMsgBean?.groupId
                        params["belonguid"] = owner
                        params["msgID"] = bean.clueId
                        val details = newLinkedMapWithCheck(
                            "O9740", "pageId",
                            "200", "sectionId",
                            "sectionId", "200"
                        )
                        putIntAndStringsAll(
                            8,
                            details, "sortId", "sortName", "甩单线索",
                            params as Map<String, String>
                        )
                        ZpmEventReporter.trackWithParams("zpmclick", "O9740", details)
                    }
                }
            }
        }
    }

    /**
     * Exposure is reported only for SELL clues when the chat source type is "2". Every other
     * combination returns without reporting.
     */
    private fun zpmArea(bean : ClueBean?, sourceType: String) {
        bean ?: return

        if (bean.type != ClueType.SELL) return

        when (sourceType) {
            "2" -> {
                val params = HashMap<String, String?>()
                params["membertype"] = UserPermissionHelper.getCurrentIdentity()
                params["moduleid"] = bean.clueId
                params["belonguid"] = mMsgBean?.sender
                params["msg_type"] = "4"

                ExposureTracker.reportAreaExposure("L5639", "200", params as MutableMap<String, String>)
            }
        }
    }

    /**
     * The group id is sent as a one-element list under GROUP_LIST only when it is non-blank.
     * Otherwise the checker receives an empty extras map.
     */
    private fun checkPermission(sceneCode : UserPermissionSceneCode, groupId : String?, listener : DefaultPermissionResultListener) {
        val extras = LinkedHashMap<String, List<String>>()
        if (!groupId.isNullOrBlank()) {
            extras[GROUP_LIST] = mutableListOf(groupId)
        }

        val checker = PermissionChecker.from(itemView)
            .withSceneCode(sceneCode)
        // Extras are set after the scene code is chosen and before check, so the check sees both.
        checker.extras = extras
        checker.check(listener)
    }

    /**
     * The when has no else branch, so BUY and SELL must cover every value of ClueType. Each maps
     * to its own group clue scene code.
     */
    private fun getSceneCode(data : ClueBean) : UserPermissionSceneCode {
        return when (data.type) {
            ClueType.BUY -> UserPermissionSceneCode.GROUP_BUY_CLUE
            ClueType.SELL -> UserPermissionSceneCode.GROUP_SELL_CLUE
        }
    }

    /**
     * Read-only view of the message last bound in layoutVariableViews. It is null before the first
     * bind.
     */
    val msgBean : TUIMessageBean?
        get() = mMsgBean

    companion object {
        /**
         * The extras key under which checkPermission sends the group id list.
         */
        private const val GROUP_LIST = "groupIdList"
    }
}
