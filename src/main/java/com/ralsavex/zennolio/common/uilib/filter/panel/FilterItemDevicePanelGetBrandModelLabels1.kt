/*
 * Fetches child labels for a node with a blocking request and, when data comes back, hands the
 * node and those labels to the panel's addNode on the main thread.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import publish.api.PublishApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.QueryLabelVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchBrandModelLabels(panel: FilterItemDevicePanel, request: QueryLabelVo, node: PublishLabelNodeVo) {
	try {
		val vo = ZZCallHolder.getApi(PublishApi::class.java).queryBrandModelLabels(ZZRequestVo(request)).execute()
		// A null body or respData skips the update entirely.
		vo.body()?.respData?.let {
			withContext(Dispatchers.Main) {
				panel.addNode(node, it)
			}
		}
	} catch (e: Exception) {
		// a failed request leaves the panel unchanged
	}
}
