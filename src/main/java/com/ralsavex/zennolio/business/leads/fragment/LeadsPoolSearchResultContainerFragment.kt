/*
 * Search-result page that adds only a page-id annotation to its base container fragment.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import com.ralsavex.zennolio.business.leads.base.BaseLeadsPoolContainerFragment
import com.ralsavex.zpm.ZPMPage

/**
 * 线索池搜索结果页Fragment
 */
@ZPMPage(id = "Z7993", level = 0)
class LeadsPoolSearchResultContainerFragment : BaseLeadsPoolContainerFragment() {

    companion object{
        fun newInstance(): LeadsPoolSearchResultContainerFragment {
            val fragment = LeadsPoolSearchResultContainerFragment()
            // An empty Bundle makes arguments non-null from creation, so later reads or additions
            // to it need no null check.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
