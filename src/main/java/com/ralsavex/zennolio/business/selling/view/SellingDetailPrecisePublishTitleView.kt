/*
 * Renders the header of one attribute group, defective or normal, with a count, and folds or
 * unfolds a separate content view passed in by the caller. fillData picks titles and icons from
 * the count, sets the starting fold state, where defective groups open and normal groups close,
 * and wires the tap through initClick. A tap flips isExpanded, reports one of four codes through
 * onItemClick, then resizes the content view via toggleExpand, whose listener hides it after
 * collapsing and finally turns the arrow. isExpanded is shared by fillData, initNormalFold and the
 * click handler, so they must agree on it.
 */
package com.ralsavex.zennolio.business.selling.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutPrecisePublishTitleBinding

/**
 * 鉴定详情-鉴定师描述 属性头部标题
 *
 * 属性头部标题：“瑕疵项”和“正常项”
 * 无瑕疵项/无正常项时，不展示数量
 */
class SellingDetailPrecisePublishTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HeroConstraintLayout<Any>(context, attrs) {
    lateinit var mBinding: LayoutPrecisePublishTitleBinding

    /**
     * Current fold state of the content view; starts expanded and is reassigned by every fillData
     * call with a positive count and by every tap.
     */
    var isExpanded = true
    init {
        // Inflating with this as root attaches the layout directly, and the binding is built from
        // that inflated tree.
        mBinding = LayoutPrecisePublishTitleBinding.bind(inflate(context, R.layout.layout_precise_publish_title, this))
    }

    /**
     * Finishes a toggle: a collapse ends with the view set to GONE, then the optional callback
     * runs.
     */
    private class ToggleAnimatorListener(private val expand: Boolean, private val view: View, private val onAnimationEnd: (()-> Unit)?, private val valueAnimator: ValueAnimator) : Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // 收起动画结束后隐藏 view
            if (!expand) view.visibility = View.GONE
            onAnimationEnd?.invoke()
            valueAnimator.cancel()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }

    /**
     * Measures the view at its current width with unbounded height to learn its full content
     * height, then animates layoutParams.height between 0 and that height. For example, with a
     * 240px content height, expanding animates 0 to 240 and collapsing animates 240 to 0.
     */
    private fun toggleExpand(view: View, expand: Boolean, duration: Long = 300L, onAnimationEnd: (()-> Unit)? = null) {
        // 先measure一遍view，以便更新高度数据
        view.measure(
            MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = view.measuredHeight
        val valueAnimator = ValueAnimator.ofInt(
            if (expand) 0 else measuredHeight,
            if (expand) measuredHeight else 0
        )
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            val intValue = it.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = intValue
            // Reassigning layoutParams each frame is what makes the new height take effect.
            view.layoutParams = layoutParams
            // 执行动画期间确保设为可见状态
            view.visibility = View.VISIBLE
        }
        valueAnimator.addListener(ToggleAnimatorListener(expand, view, onAnimationEnd, valueAnimator))
        valueAnimator.start()
    }

    private fun initClick(view: View?, isCanClick: Boolean, isNormal: Boolean) {
        mBinding.root.isClickable = isCanClick
        mBinding.root.isEnabled = isCanClick
        mBinding.root.setOnClickListener {
            isExpanded = !isExpanded
            val onClick = onItemClick
            // 整体回调
            val reqType = if (isExpanded){
                if (isNormal) CLICK_EXPAND_NORMAL else CLICK_EXPAND
            } else {
                if (isNormal) CLICK_RETRACT_NORMAL else CLICK_RETRACT
            }
            onClick?.onItemClick(null, -1, reqType)

            view?.let {
                // Uses zero duration, so the height change is applied at once, and the arrow turns
                // only in the end callback.
                toggleExpand(it, isExpanded, 0) {
                    // 动画结束后再执行旋转
                    mBinding.rightIcon.rotation = if (isExpanded) 0f else 180f
                }
            }
        }
    }

    /**
     * 未展开时，先按当前宽度测量 view 再将其隐藏，并同步箭头方向
     */
    private fun initNormalFold(view: View?) {
        if (isExpanded) return
        if (view != null && view.visibility == View.VISIBLE) {
            // The measure and hide are deferred to the view's message queue, while the arrow is
            // turned right away.
            view.post {
                view.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                view.visibility = View.GONE
            }
            mBinding.rightIcon.rotation = if (isExpanded) 0f else 180f
        }
    }

    fun fillData(view: View?, size: Int? = 0, isNormal: Boolean = false) {
        mBinding.leftTitle.text = if (isNormal) NORMAL_ITEM else DEFECTIVE_ITEM
        // A null, zero or negative size counts as an empty group: icons are hidden and the header
        // cannot be clicked.
        val isGreaterThanZero = (size != null && size > 0)
        mBinding.leftIcon.visibility = if (isGreaterThanZero) View.VISIBLE else View.GONE
        mBinding.rightIcon.visibility = if (isGreaterThanZero) View.VISIBLE else View.GONE
        if (isGreaterThanZero) {
            val wasExpanded = isExpanded
            // Defective groups default to expanded and normal groups to collapsed, whatever state
            // the previous call left.
            isExpanded = !isNormal
            // Only a move from collapsed to expanded needs an explicit expand; going to collapsed
            // is left to initNormalFold.
            if (isExpanded && !wasExpanded && view != null) {
                toggleExpand(view, true, 0)
                mBinding.rightIcon.rotation = 0f
            }
            initNormalFold(view)
            // For example, size 3 shows "3项".
            val countStr = "${size}项"
            mBinding.leftIcon.setImageResource(if (isNormal) R.drawable.icon_normal_show else R.drawable.icon_defect)
            mBinding.rightTitle.text = countStr
            initClick(view, true, isNormal)
        } else {
            // The empty text replaces the count but the left title is still set, and clicks are
            // disabled.
            mBinding.rightTitle.text = "${if (isNormal) NO_NORMAL_ITEM else NO_DEFECTIVE_ITEM}"
            initClick(view, false, isNormal)
        }

    }

    companion object {
        /**
         * Four codes sent through onItemClick, one per action, expand or retract, for each group
         * type.
         */
        const val CLICK_EXPAND = 60010
        const val CLICK_EXPAND_NORMAL = 60011
        const val CLICK_RETRACT = 60012
        const val CLICK_RETRACT_NORMAL = 60013
        private const val DEFECTIVE_ITEM = "瑕疵项"
        private const val NORMAL_ITEM = "正常项"
        private const val NO_DEFECTIVE_ITEM = "无瑕疵项"
        private const val NO_NORMAL_ITEM = "无正常项"
    }
}
