/*
 * Leads pool container fragment, annotated with ZPMPage at level 0 and id G5620, and built through
 * newInstance.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import com.ralsavex.zennolio.business.leads.base.BaseLeadsPoolContainerFragment
import com.ralsavex.zpm.ZPMPage

@ZPMPage(level = 0, id = "G5620")
class LeadsPoolContainerFragment : BaseLeadsPoolContainerFragment() {
    companion object {
        fun newInstance(): LeadsPoolContainerFragment {
            val fragment = LeadsPoolContainerFragment()
            // An empty Bundle makes arguments non-null once the fragment is created.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
