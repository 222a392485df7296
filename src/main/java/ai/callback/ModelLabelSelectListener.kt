/*
 * Callback interface whose one method receives the model label, the chosen item label and a label
 * string, all non-null.
 */
package ai.callback

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelItemLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo

interface ModelLabelSelectListener {
    /**
     * 机型标签选中回调
     */
    fun onLabelSelected(modelLabel: PanGuModelLabelVo, itemLabel: PanGuModelItemLabelVo, label: String)
}
