/*
 * Sets up and starts the floating label display on the personal info view from a list of label
 * items. It resets the view, takes the controller from the danmaku layout, binds the labels, and
 * registers an AdvancedDanmakuFactory. It then installs a DanmakuEventAdapter, replaces the
 * controller's data with the view's danmakuList, applies the common and layout settings, adds the
 * listener and starts playback. Every controller step is skipped when the view's controller is
 * null, while label binding and listener creation still run.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import com.ralsavex.zennolio.danmaku.advanced.AdvancedDanmakuFactory
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import lib.common.club.business.mine.danmaku.DanmakuEventAdapter
import lib.common.club.danmaku.engine.control.IEventListener
import lib.common.club.danmaku.engine.render.factory.DanmakuFactory
import lib.common.foundation.util.kit.CommonUtils

/**
 * 独立普通标签
 *
 */
internal class DanmakuLabelsAction(private val fragment: MineFragment) :
    (List<FraternityAuthLabelsVo>) -> Unit {

    override fun invoke(list: List<FraternityAuthLabelsVo>) {

        val view: MinePersonalInfoView = fragment.personalInfoView

        // 重置
        view.resetDanmaku()

        // 初始化弹幕
        // 1.初始化弹幕控制器
        view.danmakuController =
            view.binding.danmakuLayout.danmakuView.controller
        // 2.初始化弹幕类型对应的 view
        view.bindLabels(list)
        // 3.配置
        if (view.danmakuController != null) {
            // 注册自定义的弹幕 Factory
            val factory: DanmakuFactory = AdvancedDanmakuFactory()
            // A custom factory must report a drawType of at least 2000; a lower value throws
            // before anything is registered.
            if (factory.drawType < 2000) {
                throw IllegalArgumentException("The custom DrawType must not be less than 2000.")
            }
            view.danmakuController!!.factories
                .register(factory)
        }
        // 设置弹幕监听器
        view.danmakuListener = DanmakuEventAdapter(view, list)
        // 构建弹幕数据
        if (view.danmakuController != null) {
            val danmakuList = view.danmakuList
            // Clearing before adding replaces the old items instead of appending, so repeated
            // calls do not pile up duplicates.
            view.danmakuController!!.dataHolder
                .list.apply {
                    // 先清空旧的
                    clear()
                    // 再添加新的
                    addAll(danmakuList)
                }
        }
        // 设置公共配置
        if (view.danmakuController != null) {
            val commonConfig = view.danmakuController!!.config?.commonConfig
            if (commonConfig != null) {
                commonConfig.limit = 140
                commonConfig.notifier
                    .notify(1101)
            }
        }
        // 设置弹幕布局配置
        if (view.danmakuController != null) {
            val layoutConfig: DanmakuConfig.LayoutConfig? =
                view.danmakuController!!.config?.layoutConfig
            if (layoutConfig != null) {
                layoutConfig.mode = 2
                layoutConfig.notifier.notify(1402)
            }
            if (layoutConfig != null) {
                var margin = CommonUtils.dimens.dp(8f)
                // A negative converted margin is clamped to 0f, so -3f becomes 0f, while a
                // positive result such as the value for 8dp is kept.
                margin = if (margin < 0) 0f else margin
                layoutConfig.margin = margin
                layoutConfig.notifier.notify(1404)
            }
        }
        // 添加监听
        if (view.danmakuController != null) {
            view.danmakuController!!.listeners.add(view.danmakuListener as IEventListener)
        }
        // 启动弹幕
        if (view.danmakuController != null) {
            // Start comes last so the factory, data, settings and listener are all in place before
            // playback begins.
            view.danmakuController!!.start()
        }
    }
}
