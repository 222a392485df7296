package com.ralsavex.zennolio.common.uilib.filter.panel

import com.ralsavex.zennolio.business.publish.widget.adapter.PublishLastListAdapter

/**
 * Clears the label picked in each row of the final list (the device panel's reset) and rebinds the
 * rows, so no label shows as selected.
 */
internal fun PublishLastListAdapter.selectCancel() {
    listData.forEach { it.childSelectedPos = -1 }
    notifyDataSetChanged()
}
