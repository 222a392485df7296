/*
 * Handles a tap on the RN fragment's retry button. It shows the loading placeholder, tracks a
 * retryClick event with the layout's page details, and asks the layout's delegate to load the
 * React view again. Each step after the placeholder is gated by a PatchProxy check on the layout
 * or the delegate.
 */
package app.rn.container.listener

import android.view.View
import app.rn.support.RnPageTracker
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.rn.container.RNContainerDelegate
import com.ralsavex.module.rn.container.RNContainerFragment
import com.ralsavex.module.rn.container.RNContainerLayout
import com.ralsavex.module.rn.databinding.RnFragmentContainerBinding

/**
 * 重试按钮点击监听器
 */
internal class RetryClickListener(
    private val binding: RnFragmentContainerBinding,
    private val fragment: RNContainerFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every exit from onClick, including the early return, is paired with onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf(binding, fragment, v),
                null,
                RNContainerFragment.changeQuickRedirect,
                true,
                23591,
                arrayOf(
                    RnFragmentContainerBinding::class.java,
                    RNContainerFragment::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // 切换为加载状态
        binding.placeHolder.showLoading()
        // Without a rnContainerLayout, the placeholder still shows loading, but nothing is tracked
        // or reloaded.
        val layout = fragment.rnContainerLayout
        // isPrerender is sent as "1" or "0". A null jumpInfo passes null for both rnRoute and url.
        if (layout != null && !PatchProxy.proxy(
                arrayOf<Any>(),
                layout,
                RNContainerLayout.changeQuickRedirect,
                false,
                23638,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported) {
            // 埋点：重试点击
            RnPageTracker.track(
                "retryClick",
                "appName", layout.appName,
                "rnRoute", layout.jumpInfo?.rnRoute,
                "url", layout.jumpInfo?.url,
                "isPrerender", if (layout.isPrerender) "1" else "0"
            )
            val delegate = layout.delegate
            // When this hook is handled elsewhere, the retry is still tracked, but loadReactView
            // is not called.
            if (!PatchProxy.proxy(
                    arrayOf<Any>(),
                    delegate,
                    RNContainerDelegate.changeQuickRedirect,
                    false,
                    23539,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported) {
                delegate.loadReactView()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
