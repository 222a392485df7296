package app.zpm.track

import android.widget.TabHost
import app.zpm.base.listener.TrackingListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zpm.ZPMManager

/**
 * Tab 切换事件跟踪器：
 * - 监听 Tab 的切换事件
 * - 将其视为一次点击并交由 ZPM 上报
 */
@NBSInstrumented
class TabChangeTracker : TrackingListener, TabHost.OnTabChangeListener {

    /**
     * Tab 切换回调：
     * - 上报点击（[ZPMManager.handleViewClick] 的 view 参数为空）
     *
     * @param tabId 被切换到的 Tab 标识符
     */
    override fun onTabChanged(tabId: String?) {
        // The tab id reaches only the instrumentation. ZPM receives a null view, so the report
        // itself does not say which tab was chosen.
        NBSActionInstrumentation.onTabChangedEnter(tabId)
        ZPMManager.handleViewClick(null)
        NBSActionInstrumentation.onTabChangedExit()
    }
}
