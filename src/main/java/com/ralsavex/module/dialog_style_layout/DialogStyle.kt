/*
 * Holds the style options for a dialog-like layout, all fixed at construction. Most values are
 * stored exactly as passed, but elevation and the two size ratios are clamped into valid ranges
 * first. The nested annotations limit int parameters to gravity, animation or visibility
 * constants. They have source retention, so they only guide compile-time checks and leave nothing
 * in the built class.
 */
package com.ralsavex.module.dialog_style_layout

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.annotation.IntDef

/**
 * style attr parameter
 */
class DialogStyle(
    /**
     * 弹框左右间距（单位dp）
     */
    val horizontalMargin: Int = 4,

    /**
     * 弹框上下间距（单位dp）
     */
    val verticalMargin: Int = 36,

    /**
     * 弹框外阴影色
     */
    val backgroundColor: Int = Color.argb(125, 0, 0, 0),

    /**
     * 是否允许点击返回键dismiss
     */
    val cancelable: Boolean = true,

    /**
     * 弹出后，点击外面是否dismiss
     */
    val canceledOnTouchOutside: Boolean = true,

    /**
     * 弹框外阴影Elevation（单位dp）
     */
    elevation: Int = 0,

    /**
     * 弹框宽度占父布局最大比例（0.0f-1.0f）。
     */
    widthRatio: Float = 0.65f,

    /**
     * [heightRatio]效果与[widthRatio]相同。
     */
    heightRatio: Float = 0.65f,

    /**
     * [DialogAnimation] 动画，默认0
     */
    @DialogAnimation val animation: Int = 0,

    /**
     * z轴权重。
     */
    val zIndex: Int = 0,

    /**
     * 圆角（单位像素），[DialogStyleLayout]按对齐方式给靠里的角
     */
    val cornerRadius: Int = 0,

    /**
     * [DialogStyleLayout]对齐方式 1: start，2: top，3: end，4: bottom，5: center
     */
    val gravity: Int = 5,

    /**
     * [DialogStyleLayout]内容宽高，默认match_constraint，按[widthRatio]/[heightRatio]占比
     */
    val width: Int = 0,
    val height: Int = 0,

    /**
     * [DialogStyleLayout]显示/隐藏是否执行动画
     */
    val showAnimatorEnabled: Boolean = true,
    val dismissAnimatorEnabled: Boolean = true
) {

    /**
     * Negative input is raised to zero; for example, -3 is stored as 0.
     */
    val elevation: Int = elevation.coerceAtLeast(0)

    /**
     * Clamped into 0.0..1.0, so 1.4f is stored as 1.0f and -0.2f as 0.0f, keeping the value a
     * valid fraction of the parent.
     */
    val widthRatio: Float = widthRatio.coerceAtMost(1.0f).coerceAtLeast(0.0f)

    /**
     * Uses the same 0.0..1.0 clamp as widthRatio.
     */
    val heightRatio: Float = heightRatio.coerceAtMost(1.0f).coerceAtLeast(0.0f)

    /**
     * weight/gravity.
     */
    @IntDef(
        Gravity.LEFT,
        Gravity.RIGHT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.TOP,
        Gravity.BOTTOM,
        Gravity.CENTER_VERTICAL
    )
    /**
     * With source retention, the IntDef check happens only in the IDE and lint, never at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogGravity

    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogAnimation

    @IntDef(View.VISIBLE, View.INVISIBLE, View.GONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogVisibility

}
