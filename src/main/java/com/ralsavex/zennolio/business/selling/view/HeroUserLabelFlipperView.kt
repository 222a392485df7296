/*
 * Builds one HeroUserLabel child per label and lets the base flipper cycle through them
 * automatically. fillLabels stores pageTag and showIcon before calling withParams, because
 * withParams reads those properties to decide whether each child gets a click listener. It then
 * sets the interval and starts flipping once the children exist.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ralsavex.zennolio.business.selling.util.UserLabelHelper
import com.ralsavex.zennolio.business.selling.vo.UserLabelVo
import com.ralsavex.zennolio.common.view.HeroFlipperView
import app.base.util.ServiceRegistry

class HeroUserLabelFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroFlipperView(context, attrs) {

    /**
     * 页面标签，用于识别页面
     */
    var pageTag: String? = null

    /**
     * 是否展示荣耀提示信息
     */
    var showIcon: Boolean? = null

    /**
     * 填充荣耀标签数据
     *
     */
    fun fillLabels(
        userLabels: List<UserLabelVo>,
        pageTag: String?,
        showIcon: Boolean,
        sourceName: String?,
        sourceId: String?,
        extraParams: MutableMap<String, String>?,
    ) {
        // An empty list only hides the view and returns, leaving the existing children and
        // properties as they were.
        if (userLabels.isEmpty()) {
            visibility = View.GONE
            return
        }
        this.pageTag = pageTag
        this.showIcon = showIcon
        // Old children are removed first, so repeated calls do not stack labels.
        removeAllViews()
        withParams(userLabels, sourceName, sourceId, extraParams)
        // 翻滚间隔 1 秒
        interval = 1000
        beginAutoFlip()
        visibility = View.VISIBLE
    }

    /**
     * 渲染数据
     * 渲染界面和绑定数据
     */
    private fun withParams(
        userLabels: List<UserLabelVo>,
        sourceName: String?,
        sourceId: String?,
        extraParams: MutableMap<String, String>?,
    ) {
        userLabels.forEach {
            val gloryView = HeroUserLabel(context)
            // Each label gets its own copy of extraParams, so the caller's map is not changed.
            val params = mutableMapOf<String, String>()
            if (extraParams != null) {
                params.putAll(extraParams)
            }
            val channelName = when (it.sceneCode) {
                "1" -> "平台标签"
                "2" -> "抢单标签"
                "3" -> "发布标签"
                else -> ""
            }
            // These two keys are added after the copy, so they overwrite same-named entries from
            // extraParams. For sceneCode "2" and a null labelName this gives channelname "抢单标签"
            // and tagName "".
            params.putAll(
                mutableMapOf(
                    Pair("channelname", channelName),
                    Pair("tagName", it.labelName.orEmpty())
                )
            )
            gloryView.bindLabel(it, sourceName, sourceId, params)
            gloryView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            gloryView.gravity = Gravity.CENTER_VERTICAL
            gloryView.setPadding(ServiceRegistry.platformHelper.toInt(3F), 0, ServiceRegistry.platformHelper.toInt(4F), 0)
            UserLabelHelper.applyLabelStyle(gloryView, it.sceneCode)
            // This reads the stored properties, not parameters: a click listener is attached only
            // when pageTag is non-empty and showIcon has been set.
            if (!pageTag.isNullOrEmpty() && showIcon != null) {
                UserLabelHelper.setupLabelClickListener(context, gloryView, pageTag, showIcon ?: true)
            }
            addView(gloryView)
        }
    }
}
