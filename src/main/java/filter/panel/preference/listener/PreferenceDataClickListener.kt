/*
 * Handles a click on a preference entry bound to one HeroPreferenceListVo. It records the click,
 * sets needPreselect on the panel, then publishes the entry's myCluePreferenceUrl through
 * SkuFilterEvents.keywordEvent.
 */
package filter.panel.preference.listener

import android.view.View
import app.filter.anim.SkuFilterEvents
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.leads.vo.HeroPreferenceListVo
import com.ralsavex.zennolio.common.uilib.filter.panel.preference.FilterPreferencePanel

/**
 * 我的线索偏好点击事件：标记需要预选，并发送线索偏好链接
 */
internal class PreferenceDataClickListener(
    private val panel: FilterPreferencePanel,
    private val data: HeroPreferenceListVo
) : View.OnClickListener {

    override fun onClick(v: View) {
        AutoTrackClick.autoTrackOnClick(v)
        with(panel) {
            //需要加载首选项数据
            needPreselect = true
            // The flag is set first, so it is already true when keywordEvent changes.
            SkuFilterEvents.keywordEvent.value = data.myCluePreferenceUrl
        }
    }
}
