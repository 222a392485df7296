/*
 * Handles clicks on an AI search result view. It records the click through auto-track and through
 * the view's own tracking runnable, then routes to the result's jumpUrl using the view's context.
 */
package ai.view

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.ai.view.AISearchResultView
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import app.router2.RouteDispatcher

/**
 * AI搜索结果点击监听器
 *
 */
class AiSearchResultClickListener(
        val resultView: AISearchResultView,
        val resultVo: AISearchResultVo
) : View.OnClickListener {

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // A supported PatchProxy result replaces the rest of onClick, but onClickEventExit is
        // still called so every onClickEventEnter stays paired.
        if (PatchProxy.proxy(
                        arrayOf<Any>(resultView, resultVo, v),
                        null,
                        AISearchResultView.changeQuickRedirect,
                        true,
                        2867,
                        arrayOf<Class<*>>(AISearchResultView::class.java, AISearchResultVo::class.java, View::class.java),
                        Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }

        // 点击埋点
        AutoTrackClick.autoTrackOnClick(v)
        // Runs only when the view has set a tracking runnable; null skips it.
        resultView.trackSingleClickRunnable?.run()

        // 路由跳转
        RouteDispatcher.buildBusFromString(resultVo.jumpUrl).navigate(resultView.context)
        NBSActionInstrumentation.onClickEventExit()
    }
}
