/*
 * Handles a click on a hot-search preference item. For a position inside preferenceAdapter's data,
 * it posts the item's id through SkuFilterEvents.postCategory, publishes the item on
 * heroClueEvent, then hides the panel.
 */
package filter.panel.preference.listener

import android.view.View
import app.filter.anim.SkuFilterEvents
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo
import com.ralsavex.zennolio.common.uilib.filter.panel.preference.FilterPreferencePanel

/**
 * 首选项热门搜索的item点击事件：发送选中的首选项，然后关闭弹窗
 */
internal class PreferenceItemClickListener(private val panel: FilterPreferencePanel) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(panel) {
            // A position outside the data range is ignored, and nothing is posted.
            if (preferenceAdapter.data.isNotEmpty() && position in preferenceAdapter.data.indices) {
                // The cast requires each entry to be a HeroCluePreferenceVo.
                val item = preferenceAdapter.data[position] as HeroCluePreferenceVo
                // A null cluePreferenceId is sent as an empty string.
                SkuFilterEvents.postCategory(item.cluePreferenceId.orEmpty())
                SkuFilterEvents.heroClueEvent.value = item
                // The panel hides only after both events are published.
                hide()
            }
        }
    }
}
