/*
 * Handles the preference dialog's cancel button. It records the click for tracking and passes the
 * "cancel" action to the panel's onAction.
 */
package filter.panel.preference.listener

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.preference.FilterPreferencePanel

/**
 * 首选项弹窗的取消点击事件
 */
internal class PreferenceCancelClickListener(private val panel: FilterPreferencePanel) : View.OnClickListener {

    override fun onClick(v: View) {
        AutoTrackClick.autoTrackOnClick(v)
        // The panel receives the action as this exact string.
        panel.onAction("cancel")
    }
}
