/*
 * Groups the danmaku engine's settings into nested holder objects, each built with the enclosing
 * config, which is itself a listener hub. Most holders are plain mutable fields that notify no one
 * when changed. Only the DisplayConfig setters push a state code through the hub. A controller
 * joins the hub through attach, so it hears display changes made after it is attached.
 */
package com.ralsavex.zennolio.danmaku.engine.control

import android.graphics.Color
import android.graphics.Typeface
import danmaku.control.DanmakuController
import danmaku.control.DanmakuListenerHub
import danmaku.engine.model.DanmakuItem
import com.meituan.robust.ChangeQuickRedirect

/**
 * Extends the hub so each holder below can be given this and send state through the same listener
 * list.
 */
class DanmakuConfig : DanmakuListenerHub() {

    /**
     * Every holder receives this, but only CommonConfig, SpecialStyle and DisplayConfig keep it as
     * a property; the rest take it only as a constructor argument.
     */
    val misc = MiscConfig(this)
    val commonConfig = CommonConfig(this)
    val textStyle = TextStyle(this)
    val outlineStyle = OutlineStyle(this)
    val specialStyle = SpecialStyle(this)
    val fixedStyle = FixedStyle(this)
    val scrollStyle = ScrollStyle(this)
    val timerConfig = TimerConfig(this)
    val playback = PlaybackConfig(this)
    val display = DisplayConfig(this)

    /**
     * 将控制器登记为本配置的状态监听器，之后配置的变化（见 [DisplayConfig]）会以状态值通知它
     */
    fun attach(controller: DanmakuController) {
        addListener(controller)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds no settings of its own, like TimerConfig below.
     */
    class MiscConfig(config: DanmakuListenerHub) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class CommonConfig(val config: DanmakuListenerHub) {

        /**
         * 0xff is 255, fully opaque. Unlike display.alpha, changing this one sends no state to
         * listeners.
         */
        var alpha: Int = 0xff
        var bufferSize: Int = 100
        // Buffered items are ranked by their show time; a missing item ranks as 0
        var bufferDiscardRule: (DanmakuItem?) -> Comparable<*> = { if (it == null) 0 else it.showAtTime }
        var mergeEnabled: Boolean = true
        var sortEnabled = true
        var cacheEnabled: Boolean = true

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class TextStyle(config: DanmakuListenerHub) {

        var textSize = 48f
        var color = Color.WHITE
        var typeface: Typeface? = Typeface.DEFAULT
        /**
         * The f suffix makes this float division, giving 2.75; without it, integer division would
         * give 2.
         */
        var strokeWidth = 44 / 16f
        /**
         * Black with alpha 0x61 (97 of 255), so the shadow is about 38% opaque; OutlineStyle uses
         * the same default.
         */
        var shadowColor = Color.argb(0x61, 0, 0, 0)
        var shadowEnabled = true
        /**
         * 描边颜色（文字弹幕没有自带描边颜色时使用）
         */
        var strokeColor = Color.BLACK
        /**
         * 为 true 时文字顶部按字体的 top 计算（留出字体上方的空白），否则按 ascent
         */
        var useTopBaseline = true

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class OutlineStyle(config: DanmakuListenerHub) {

        var color: Int = Color.WHITE
        var strokeWidth: Float = 1f
        var shadowColor = Color.argb(0x61, 0, 0, 0)

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SpecialStyle(val config: DanmakuListenerHub) {

        var speedFactor: Float = 0f
        /**
         * 1000 * 8 is computed as an Int (8000) and then widened to Long, so no overflow is
         * possible at this size.
         */
        var durationMillis: Long = 1000 * 8
        var lineHeight: Float = 54f
        var lineCount: Int = 4
        var textSize: Float = 18f
        var strokeWidth: Float = 24f
        var maxLines: Int = 8
        var resetTimeMillis: Long = 4000L
        /**
         * 滚动层：行数、行高、行间距、首行顶部位置
         */
        var scrollLineCount: Int = 1
        var scrollLineHeight: Float = 54f
        var scrollLineItemPadding: Float = 18f
        var scrollLineStart: Float = 0f
        /**
         * 滚动层缓冲区：最多等待放入的弹幕数，弹幕出现时间后最多等待的时长（毫秒），超出的丢弃
         */
        var scrollMaxHotScore: Int = 100
        var scrollMaxStayDelay: Long = 4000L

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class FixedStyle(config: DanmakuListenerHub) {

        /**
         * Defaults are 4000 ms duration and a 2000 ms delay; ScrollStyle repeats these values and
         * adds spacing.
         */
        var durationMillis: Long = 1000 * 4
        var delayMillis: Long = 1000 * 2
        var lineHeight: Float = 54f
        var lineCount: Int = 2
        var textSize: Float = 18f
        var maxLines: Int = 4
        var resetTimeMillis: Long = 2000L

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ScrollStyle(config: DanmakuListenerHub) {

        var durationMillis: Long = 1000 * 4
        var delayMillis: Long = 1000 * 2
        var lineHeight: Float = 54f
        var lineCount: Int = 2
        var textSize: Float = 18f
        /**
         * Has the same 18f default as SpecialStyle.scrollLineItemPadding, but the two are separate
         * fields.
         */
        var spacing: Float = 18f
        var maxLines: Int = 4
        var resetTimeMillis: Long = 2000L

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class PlaybackConfig(config: DanmakuListenerHub) {

        /**
         * 播放速度，百分比：100 为原速，150 为 1.5 倍速（DanmakuState 按它推进当前时间）
         */
        var speed: Int = 100

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 显示配置：每项改变后向监听器分发对应状态（1100 透明度，1103 固定弹幕可见性，1104 特殊弹幕可见性）
     */
    class DisplayConfig(val config: DanmakuListenerHub) {

        /**
         * 透明度，0..255
         */
        var alpha: Int = 0xff
            set(value) {
                // The field is stored before dispatching so that a listener reading alpha during
                // the callback sees the new value. The 0..255 range is not enforced, and the state
                // is sent even when the value is unchanged.
                field = value
                config.dispatchState(1100)
            }

        var fixedVisible: Boolean = true
            set(value) {
                // Like alpha, this is assigned first and state 1103 is sent on every write.
                field = value
                config.dispatchState(1103)
            }

        var specialVisible: Boolean = true
            set(value) {
                // Sends 1104 on every write, whether or not the visibility actually changed.
                field = value
                config.dispatchState(1104)
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Holds no timer settings of its own.
     */
    class TimerConfig(config: DanmakuListenerHub) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
