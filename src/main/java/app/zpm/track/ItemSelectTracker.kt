/*
 * Reports an AdapterView item selection to ZPM through the same handleViewClick path used for
 * clicks. The selection handling is wrapped in network instrumentation enter and exit calls.
 */
package app.zpm.track

import android.view.View
import android.widget.AdapterView
import app.base.listener.BaseItemListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zpm.ZPMManager

/**
 * 列表选中上报跟踪器：
 * - 列表项被选中时上报 ZPM 事件
 */
@NBSInstrumented
class ItemSelectTracker : BaseItemListener() {

    /**
     * 当列表项被选中时调用：
     * - 通过 [ZPMManager.handleViewClick] 上报选择事件
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The enter and exit calls bracket the ZPM report so it is recorded within the
        // instrumentation's selection scope.
        NBSActionInstrumentation.onItemSelectedEnter(view, position)
        ZPMManager.handleViewClick(view)
        NBSActionInstrumentation.onItemSelectedExit()
    }
}
