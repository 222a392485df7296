/*
 * Shows a title label that can carry an animated image span. fillData builds the span only when
 * the data asks for it and has a non-blank gif URL. It composes the text with TextSpanBuilder,
 * then loads the span's drawable with a callback tied to the data's requestTag. Layout changes and
 * reattachment restart the animation. stopGif releases and drops the span, so a later attach
 * rebuilds it from the stored data.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.base.core.resource.OfflineUtil
import app.countdown.AnimatedImageSpan
import app.util2.TextSpanBuilder
import com.ralsavex.zennolio.common.vo.GifTextData

/**
 * Description: 支持动态图片的TextView
 */
class TextViewAnimatedImgSpan @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 当前视图中展示的gif标签
    private var imgSpan: AnimatedImageSpan? = null

    // 当前视图中展示的数据
    private var currentData: GifTextData? = null


    init {
        // Runs on every layout change; when there is no span, nothing happens.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            imgSpan?.startAnimation();
        }
    }


    private fun loadGifWithTag(span: AnimatedImageSpan, targetTextView: TextView, tag: String) {
        // 回调时只接受与当前数据请求标记一致的结果
        val callback:(String) -> Boolean = {
            it == currentData?.requestTag
        }
        span.loadDrawable(targetTextView, tag, callback)
    }

    /**
     * 填充数据
     */
    fun fillData(data: GifTextData) {
        currentData = data

        // 修改imgSpan
        imgSpan = if (data.isNeedGifSpan && !data.gifUrl.isNullOrBlank()) {
            AnimatedImageSpan(context, data.gifUrl,
                width = 48f,
                height = 14f,
                resId = OfflineUtil.icon_precision_publish
            )
        } else {
            null
        }

        val text = TextSpanBuilder.buildLabel(this, data.fineness, data.title, imgSpan, data.finenessHeight)

        // 如果使用gif标签，加载gif
        imgSpan?.let {
            // The tag handed to the load is the same requestTag the callback checks, so this load
            // is accepted unless newer data arrives first.
            loadGifWithTag(it, this, data.requestTag)
        }


        this.text = text
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 重新显示后，重新启动动画
        imgSpan?.startAnimation()
        // After stopGif clears the span, reattaching rebuilds it through fillData. This happens
        // only for data with isNeedGifSpan set.
        if (currentData != null && imgSpan == null) {
            currentData?.let {
                if (it.isNeedGifSpan) {
                    fillData(it)
                }
            }
        }
    }

    /**
     * 当前资源使用完毕停止动画
     */
    fun stopGif() {
        // 释放当前使用的资源
        imgSpan?.releaseRequest()
        imgSpan?.releaseDrawable()
        imgSpan = null
    }
}
