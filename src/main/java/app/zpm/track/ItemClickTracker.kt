package app.zpm.track

import android.view.View
import android.widget.AdapterView
import app.zpm.base.listener.TrackingListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zpm.ZPMManager

/**
 * 列表项点击跟踪器：
 * - 列表项点击时将事件交由 ZPM 上报
 *
 */
@NBSInstrumented
class ItemClickTracker : TrackingListener, AdapterView.OnItemClickListener {

    /**
     * 列表项点击回调：
     * - 将事件移交 ZPM 上报（[ZPMManager.handleViewClick]）
     *
     * @param parent 点击事件所属 AdapterView，可能为 null
     * @param view   被点击的子项 View
     * @param position 点击项在适配器中的位置
     * @param id 点击项的行 ID
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Enter and Exit wrap the report so the instrumentation ties it to this click. The parent
        // and id arguments are not used.
        NBSActionInstrumentation.onItemClickEnter(view, position)
        ZPMManager.handleViewClick(view)
        NBSActionInstrumentation.onItemClickExit()
    }
}
