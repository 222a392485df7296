/*
 * Renders the bottom strip of a "mine" list card for either a LeadsVo or a MineGoodsItemVo, and
 * hides the whole strip when none of its parts has content. fillData is the entry point. It
 * dispatches by type to helpers that set the visibility of the action buttons, the countdown and
 * the message flipper. It then picks layout params for the flipper and decides root visibility
 * from those child visibilities, so the helpers must run first. Button taps and countdown
 * completion go out through the inherited onItemClick callback, tagged with the integer codes in
 * the companion object. All view state is held in the binding.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.HeroOperateVo
import com.ralsavex.zennolio.business.leads.vo.LeadsSourceChatGroupVo
import com.ralsavex.zennolio.business.leads.vo.LeadsType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.vo.HeroMineClueInfoMessageVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutMineOperateChildBottomBinding

import app.mine.footer.SpanDrawableCache
import app.callback.DataItem
import app.dialog.promotion.IdentityStyle
import app.countdown.CountDownTimerInfo
import app.countdown.CountDownCallback
import app.util2.DensityUtils

@NBSInstrumented
class HeroMineOperateChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attrs) {
    /**
     * Inflates the layout straight into this view, because inflate is given this as the parent.
     * The binding then wraps the result, so every child view exists before the first fillData
     * call.
     */
    private var mBinding: LayoutMineOperateChildBottomBinding = LayoutMineOperateChildBottomBinding.bind(inflate(context, R.layout.layout_mine_operate_child_bottom, this))

    /**
     * The integer codes are the third argument of onItemClick and tell the receiver which control
     * fired: delete, the single operate button, a lead action button, or countdown end.
     */
    companion object {
        const val MINE_CLUE_DELETE = 50004
        const val MINE_CLUE_OPERA = 50002
        const val MINE_CLUE_BTN = 50005
        const val COUNT_DOWN_FINISH = 50003
        const val ORDER = "order"
        const val REPUBLISH = "republish"
        const val CONFIRM_QUOTE = "confirm_quote"
        const val PACKAGE_DETAIL = "packageDetail"
        // matchType values compared in handlerFlipper; any other value gives a buying lead no
        // first message.
        private const val MATCH_SYSTEM = "1"
        private const val MATCH_FEED = "2"
        // status values switched on in handleStatus, with DEFAULT as the on-sale case. Any other
        // status hides both the operate and delete buttons.
        private const val SOLD = 10
        private const val OFF_SHELF = -10
        private const val UN_READ = "有%s条未读消息"
        private const val RECEIVE_ORDER = "已接单"
        private const val DEFAULT = 0
    }

    /**
     * Rebuilds the container from scratch, so rebinding a recycled view never piles up old
     * buttons. An empty list leaves the container empty. Each button, including the first, gets an
     * 8dp start margin; with three models the row holds three TextViews. The callback receives the
     * button's list index and its model.
     */
    private fun addOperateView(container: LinearLayout, dataList: List<HeroOperateVo>, onItemClick: (Int, HeroOperateVo) -> Unit) {
        container.removeAllViews()
        if (dataList.isEmpty()) return

        val context = container.context
        dataList.forEachIndexed { index, model ->
            val textView = TextView(context).apply {
                // A null or empty btnText shows an empty button rather than failing.
                text = if (model.btnText.isNullOrEmpty()) "" else model.btnText
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F) // 字号11
                setTextColor(Color.parseColor("#ff111111"))
                setTypeface(null, Typeface.BOLD) // 字体加粗
                background = ContextCompat.getDrawable(context, R.drawable.shape_ff111111_radius8_stoke)
                setPadding(dp2px(8), dp2px(4), dp2px(8), dp2px(4)) // 上下4，左右8
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    onItemClick(index, model)
                }
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dp2px(8) // 间距8dp
            }
            container.addView(textView, params)
        }
    }

    /**
     * dp转px
     */
    fun dp2px(dp: Int): Int {
        // Uses the system display density, not this view's context. The product is truncated
        // toward zero: 8dp at density 2.625 gives 21.0, so 21px, and 8dp at 1.5 gives 12px.
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * 填充数据
     */
    fun fillData(item: DataItem?, position: Int?) {
        // A null item hides the strip and returns before the listener block, so listeners set
        // during an earlier bind stay attached.
        if (item == null) {
            mBinding.root.visibility = View.GONE
            return
        }
        // The order of calls matters. handleTime sets bottom padding from the button visibilities,
        // so the button helpers run first. The params getters read the countdown's visibility, so
        // handleTime runs before them. The root check comes last because it reads everything the
        // others set.
        when (item) {
            is LeadsVo -> {
                handleOperate(item, position)
                handlerFlipper(item)
                handleTime(item)
                // Layout params are replaced only while the flipper is shown; a hidden flipper
                // keeps its old params.
                if (mBinding.flipperInfo.isVisible) {
                    mBinding.flipperInfo.layoutParams = childSellingViewParams
                }
                handleRootView()
            }
            is MineGoodsItemVo -> {
                handleStatus(item)
                handlerGoodsFlipper(item)
                handleTime(item)
                if (mBinding.flipperInfo.isVisible) {
                    mBinding.flipperInfo.layoutParams = childViewParams
                }
                handleHGoodsRootView()
            }
            else -> {
                // Unknown item types hide the strip, but the listener block below still runs with
                // the current child visibilities.
                mBinding.root.visibility = View.GONE
            }
        }

        // A listener is attached only while its control is visible, and otherwise removed. The
        // lambda captures item and position, so a hidden control keeps no listener tied to an
        // earlier item.
        if (mBinding.operate.isVisible) {
            mBinding.operate.setOnClickListener {
                onItemClick?.onItemClick(item, position, MINE_CLUE_OPERA)
            }
        } else if (mBinding.operate.hasOnClickListeners()) {
            mBinding.operate.setOnClickListener(null)
        }
        if (mBinding.tvDelete.isVisible) {
            mBinding.tvDelete.setOnClickListener {
                onItemClick?.onItemClick(item, position, MINE_CLUE_DELETE)
            }
        } else if (mBinding.tvDelete.hasOnClickListeners()) {
            mBinding.tvDelete.setOnClickListener(null)
        }
    }

    /**
     * 处理信息条的卖家闲置的布局params
     */
    private val childSellingViewParams: LinearLayoutCompat.LayoutParams
        get() {
            // Zero width with weight 1 makes the flipper fill the space left in its
            // LinearLayoutCompat row. It aligns to the top only when both the countdown and the
            // lead button row are showing, and is centred vertically otherwise.
            val lp = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (mBinding.time.isVisible && mBinding.operateParent.isVisible) {
                lp.gravity = Gravity.TOP
            } else {
                lp.gravity = Gravity.CENTER_VERTICAL
            }
            return lp
        }

    /**
     * 处理信息条的布局params
     */
    private val childViewParams: LinearLayoutCompat.LayoutParams
        get() {
            // Same as the lead variant, but checks the single operate button, since goods items
            // use that instead of the button row.
            val lp = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (mBinding.time.isVisible && mBinding.operate.isVisible) {
                lp.gravity = Gravity.TOP
            } else {
                lp.gravity = Gravity.CENTER_VERTICAL
            }
            return lp
        }

    /**
     * 处理倒计时
     */
    private fun handleCountDown(item: DataItem, countDownTimeTips: Long, countDownTime: Long) {
        // The cutoff differs by type: goods hide the timer when the value is below 1, leads only
        // when it is negative. A zero countdown therefore still shows a timer for a lead but hides
        // it for a goods item.
        if (countDownTime < if (item is MineGoodsItemVo) 1 else 0) {
            mBinding.tvCountDownTimeTips.visibility = View.GONE
            mBinding.time.visibility = View.GONE
        } else {
            mBinding.time.setTime(countDownTimeTips, countDownTime)
            mBinding.tvCountDownTimeTips.visibility = View.VISIBLE
            mBinding.time.visibility = View.VISIBLE
            // Each bind installs a new listener in place of the previous one. On finish it hides
            // the timer and reports COUNT_DOWN_FINISH with position -1 instead of the bound
            // position. It then rechecks root visibility, since losing the timer may leave the
            // strip empty.
            mBinding.time.listener = object : CountDownCallback() {
                override fun onFinish(info: CountDownTimerInfo) {
                    super.onFinish(info)
                    mBinding.tvCountDownTimeTips.visibility = View.GONE
                    mBinding.time.visibility = View.GONE
                    onItemClick?.onItemClick(item, -1, COUNT_DOWN_FINISH)
                    if (item is MineGoodsItemVo) {
                        //处理闲置的包含关系
                        handleHGoodsRootView()
                    } else {
                        //处理需求的包含关系
                        handleRootView()
                    }
                }
            }
        }
    }

    /**
     * 处理闲置的包含关系
     */
    private fun handleHGoodsRootView() {
        // The goods strip is hidden only when all four parts are GONE. INVISIBLE counts as
        // present, because isGone is true only for GONE.
        if (mBinding.operate.isGone
            && mBinding.time.isGone
            && mBinding.flipperInfo.isGone
            && mBinding.tvDelete.isGone
        ) {
            mBinding.root.visibility = View.GONE
        } else {
            mBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * 处理需求的包含关系
     */
    private fun handleRootView() {
        // Leads check the button row instead of operate and tvDelete, since the lead path never
        // sets those two. A flipper made INVISIBLE by the unread line still keeps the strip
        // visible.
        if (mBinding.operateParent.isGone
            && mBinding.time.isGone
            && mBinding.flipperInfo.isGone
        ) {
            mBinding.root.visibility = View.GONE
        } else {
            mBinding.root.visibility = View.VISIBLE
        }
    }


    /**
     * 处理闲置状态
     */
    private fun handleStatus(item: DataItem) {
        if (item !is MineGoodsItemVo) return
        when (item.status) {
            // Each branch sets text, background and colour again, because the view is reused
            // across items with different statuses.
            DEFAULT -> {
                //出售中
                mBinding.operate.visibility = View.VISIBLE
                mBinding.operate.text = context.getString(R.string.commodity_price_down)
                mBinding.operate.setBackgroundResource(R.drawable.shape_ff111111_radius8_stoke)
                mBinding.operate.setTextColor(IdentityStyle.parseHexColor("#111111"))
                mBinding.tvDelete.visibility = View.GONE
            }
            SOLD -> {
                //已卖出
                mBinding.operate.visibility = View.VISIBLE
                mBinding.operate.text = context.getString(R.string.commodity_pub_again)
                mBinding.operate.setBackgroundResource(R.drawable.shape_ff111111_radius8_stoke)
                mBinding.operate.setTextColor(IdentityStyle.parseHexColor("#111111"))
                showDelete(R.string.mine_peers_delete)
            }
            OFF_SHELF -> {
                //已下架
                mBinding.operate.visibility = View.VISIBLE
                mBinding.operate.text = context.getString(R.string.commodity_upload_again)
                // A null or false canListingCommodity only greys the button. It stays visible, so
                // fillData still attaches its click listener.
                if (item.canListingCommodity == true) {
                    mBinding.operate.setBackgroundResource(R.drawable.shape_ff111111_radius8_stoke)
                    mBinding.operate.setTextColor(IdentityStyle.parseHexColor("#111111"))
                } else {
                    mBinding.operate.setTextColor(IdentityStyle.parseHexColor("#A1A1A1"))
                    mBinding.operate.setBackgroundResource(R.drawable.shape_ffa1a1a1_radius8_stoke)
                }
                showDelete(R.string.mine_peers_delete)
            }
            else -> {
                mBinding.operate.visibility = View.GONE
                mBinding.tvDelete.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the delete control with the given text and the red stroke style.
     */
    private fun showDelete(textRes: Int) {
        mBinding.tvDelete.visibility = View.VISIBLE
        mBinding.tvDelete.text = context.getString(textRes)
        mBinding.tvDelete.setBackgroundResource(R.drawable.shape_ef4a2f_radius8_stoke)
        mBinding.tvDelete.setTextColor(IdentityStyle.parseHexColor("#EF4A2F"))
    }

    /**
     * 处理倒计时时间，是否展示tip等
     */
    private fun handleTime(item: DataItem) {
        // countdownTime is scaled by 1000 before it reaches the timer, so 90 becomes 90000.
        // countDownStartTime is passed unchanged. A null countdownTime hides both the timer and
        // its tip.
        when (item) {
            is LeadsVo -> {
                val countDownTimeTips = item.countDownStartTime
                val countDownTime = item.countdownTime
                if (countDownTime != null) {
                    handleCountDown(item, countDownTimeTips, countDownTime * 1000)
                } else {
                    mBinding.tvCountDownTimeTips.visibility = View.GONE
                    mBinding.time.visibility = View.GONE
                }
            }
            is MineGoodsItemVo -> {
                val countDownTimeTips = item.countDownStartTime
                val countDownTime = item.countdownTime
                if (countDownTime != null) {
                    handleCountDown(item, countDownTimeTips, countDownTime * 1000)
                } else {
                    mBinding.tvCountDownTimeTips.visibility = View.GONE
                    mBinding.time.visibility = View.GONE
                }
            }
        }
        //倒计时或者按钮的距离
        val paddingBottom = when {
            mBinding.operateParent.isVisible -> DensityUtils.dpToPx(5)
            mBinding.operate.isVisible -> DensityUtils.dpToPx(5)
            mBinding.tvDelete.isVisible -> DensityUtils.dpToPx(5)
            else -> 0
        }
        mBinding.time.setPadding(0, 0, 0, paddingBottom)
        mBinding.tvCountDownTimeTips.setPadding(0, 0, 0, paddingBottom)
    }

    /**
     * 处理按钮和tips展示状态
     */
    private fun handleOperate(data: LeadsVo, position: Int?) {
        //操作按钮
        if (data.buttonList.isNullOrEmpty()) {
            mBinding.operateParent.visibility = View.GONE
        } else {
            mBinding.operateParent.visibility = View.VISIBLE
            // The index and model are dropped, so every lead button reports the same MINE_CLUE_BTN
            // code with the whole lead and its position. The receiver cannot tell from this
            // callback which button was tapped.
            addOperateView(mBinding.operateParent, data.buttonList) { _, _ ->
                onItemClick?.onItemClick(data, position, MINE_CLUE_BTN)
            }
        }
    }

    /**
     * 展示lead的消息轮播
     */
    private fun handlerFlipper(data: LeadsVo) {
        // Collects up to three messages in a fixed order: a source message, the grab result, then
        // the selection result. addMessage drops any blank one, so the flipper can end up with
        // zero to three entries.
        val matchType = data.matchType
        val flipperInfoList = ArrayList<HeroMineClueInfoMessageVo>()

        // ================= 第一项消息：货源消息 =================
        if (data.type == LeadsType.BUY) {
            // 买家端逻辑：根据 matchType 分支互斥
            if (matchType == MATCH_SYSTEM) {
                // 若 matchType = "1" 【系统匹配】：直接展示接口返回的 assignGroupMatchResult
                addMessage(data.assignGroupMatchResult)?.let { flipperInfoList.add(it) }

            } else if (matchType == MATCH_FEED) {
                // 若 matchType = "2" 【动态匹配】：拼装 sourceGroupChats 数据
                val sourceChats = data.sourceGroupChats
                if (!sourceChats.isNullOrEmpty()) {
                    // 补充语为空时直接返回，不再展示轮播
                    val extraText = data.assignGroupMatchResult
                    // A blank supplement text makes the whole method return here, skipping the
                    // grab result and the selection result; the flipper and unread line are hidden
                    // first.
                    if (extraText.isNullOrBlank()) {
                        mBinding.flipperInfo.visibility = View.GONE
                        mBinding.flipperImUnreadInfo.visibility = View.INVISIBLE
                        return
                    }
                    // The source group chats travel with this first message only.
                    addMessage(extraText, sourceChats)?.let { flipperInfoList.add(it) }
                }
            }
        } else {
            // 卖家端逻辑：遍历 clueContentDesc 拼装文本 (支持多色、加粗、图片占位)
            val contentDesc = data.clueContentDesc
            if (!contentDesc.isNullOrEmpty()) {
                // The spannable is built from the seller's clueContentDesc. An empty result adds
                // no message.
                val builder = SpanDrawableCache.createClueContentSpannable(context, data.clueContentDesc)
                if (builder.isNotEmpty()) {
                    addMessage(builder)?.let { flipperInfoList.add(it) }
                }
            }
        }
        // ================= 第二项消息：抢拍结果 =================
        addMessage(data.grabResult, clueToast = data.clueToast)?.let { flipperInfoList.add(it) }

        // ================= 第三项消息 =================
        addMessage(data.bSelectResult)?.let { flipperInfoList.add(it) }

        // 渲染输出
        if (flipperInfoList.isEmpty()) {
            mBinding.flipperInfo.visibility = View.GONE
            mBinding.flipperImUnreadInfo.visibility = View.INVISIBLE
        } else {
            // Messages are set before the unread check, so the flipper holds content even while it
            // is hidden behind the unread line.
            mBinding.flipperInfo.setMessages(flipperInfoList)

            val unreadCount = data.unreadCount
            // A positive unread count swaps in the unread line. For example, 3 fills UN_READ with
            // "3". The flipper becomes INVISIBLE rather than GONE, so it keeps its space and the
            // strip stays visible. A null or zero count shows the flipper instead.
            if (unreadCount != null && unreadCount > 0) {
                mBinding.flipperImUnreadInfo.fillData(addMessage(String.format(UN_READ, unreadCount.toString())))
                mBinding.flipperInfo.visibility = View.INVISIBLE
                mBinding.flipperImUnreadInfo.visibility = View.VISIBLE
            } else {
                mBinding.flipperInfo.visibility = View.VISIBLE
                mBinding.flipperImUnreadInfo.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 构建消息体，内容为空时返回null
     */
    private fun addMessage(
        msg: CharSequence?,
        onlyShowSourceGroupUrlsList: List<LeadsSourceChatGroupVo>? = null,
        clueToast: String? = null
    ): HeroMineClueInfoMessageVo? {
        // Whitespace-only text counts as blank too and yields null, so callers add nothing for it.
        return if (msg.isNullOrBlank()) {
            null
        } else {
            HeroMineClueInfoMessageVo(msg, onlyShowSourceGroupUrlsList, clueToast)
        }
    }

    /**
     * 处理商品
     */
    private fun handlerGoodsFlipper(data: MineGoodsItemVo) {
        // Goods never show the unread line. Only responseCount drives the flipper: blank hides it,
        // and otherwise one message is built from RECEIVE_ORDER, the count and a suffix.
        val goodsActiveReport = data.responseCount
        mBinding.flipperImUnreadInfo.visibility = View.INVISIBLE
        if (goodsActiveReport.isNullOrBlank()) {
            mBinding.flipperInfo.visibility = View.GONE
        } else {
            val flipperInfoList = ArrayList<HeroMineClueInfoMessageVo>()
            addMessage("$RECEIVE_ORDER${data.responseCount}次")?.let {
                flipperInfoList.add(it)
            }
            if (flipperInfoList.isEmpty()) {
                mBinding.flipperInfo.visibility = View.GONE
            } else {
                mBinding.flipperInfo.setMessages(flipperInfoList)
                mBinding.flipperInfo.visibility = View.VISIBLE
            }
        }
    }

}
