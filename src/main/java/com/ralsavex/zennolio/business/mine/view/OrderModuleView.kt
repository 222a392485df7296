/*
 * A horizontally scrolling row of order cards under a title whose text color and container
 * background follow an order state. `init` inflates the layout and configures the list once.
 * `setData` installs a fresh `OrderCardsAdapter` on each call, then waits for layout to size the
 * cards so exactly four fit across. `setTitle` is independent of `setData` and restyles the header
 * from `OrderStateStyle`.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.adapter.OrderCardsAdapter
import com.ralsavex.zennolio.business.mine.util.HorizontalGapDecoration
import com.ralsavex.zennolio.business.mine.vo.FunctionalDomainV2Vo

import app.base.mine.order.style.OrderStateStyle

// 订单分组模块（按状态着色的标题 + 横向滑动卡片）
class OrderModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val tvTitle: TextView
    private val clContainer: ConstraintLayout
    private val rv: RecyclerView

    /**
     * Assigned only on the first `setData` call; later calls put a new adapter on `rv` without
     * reassigning this field, so it acts as a first-call flag.
     */
    private var adapter: OrderCardsAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.layout_mine_order, this)
        tvTitle = findViewById(R.id.tvTitle)
        clContainer = findViewById(R.id.clContainer)
        rv = findViewById(R.id.rvCards)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv.overScrollMode = OVER_SCROLL_NEVER
        // With no item animator, the width refresh after `setData` redraws cards without change
        // animations.
        rv.itemAnimator = null
        val gap = dp(2)
        rv.addItemDecoration(HorizontalGapDecoration(gap))
        // Lets cards scroll through the list's padding area instead of being cut off at its edge.
        rv.clipToPadding = false
    }

    fun setData(
        data: List<FunctionalDomainV2Vo>,
        state: Int,
        mAuthUid: String,
        higerfromrubikid: String,
        isMy: Boolean
    ) {
        if (adapter == null) {
            adapter = OrderCardsAdapter(
                data, state, mAuthUid, higerfromrubikid, isMy
            )
            rv.adapter = adapter
        } else {
            rv.adapter = OrderCardsAdapter(
                data, state, mAuthUid, higerfromrubikid, isMy
            )
        }

        // Posting defers the math until `rv` has been laid out; before that its width can still be
        // 0.
        this.rv.post {
            // 计算卡片宽度：
            // 可视区域 = RecyclerView 宽度 - 左右 padding
            // 一行显示 4 个 → 总内容宽度 = W * 4 + gap*3
            // 解方程 W = (可视区域 - 3*gap) / 4
            val gap = dp(2)
            val paddingH = this.rv.paddingStart + this.rv.paddingEnd
            val visible = this.rv.width - paddingH
            val show = 4
            // With width 1000px, no padding and density 3 (gap 6), this gives (1000 - 18) / 4 =
            // 245px, with integer division dropping the remainder. The result goes to whatever
            // adapter `rv` currently holds, not to the field.
            val itemW = (visible - gap * (show - 1)) / show

            // 刷新卡片宽度
            (this.rv.adapter as? OrderCardsAdapter)?.updateItemWidth(itemW)
        }
    }

    fun setTitle(title: String, state: Int) {
        tvTitle.text = title
        // Both the color and the background resource are looked up by the same state code.
        tvTitle.setTextColor(OrderStateStyle.titleColor(state))
        clContainer.setBackgroundResource(OrderStateStyle.backgroundRes(state))
    }

    /**
     * Converting to Int truncates the scaled value, so 2dp at density 2.75 gives 5px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
