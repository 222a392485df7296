/*
 * A pager adapter for the leads grab screen. It maps each TabIndex entry, by its position in
 * entries, to a new fragment: the leads pool container or the chat group.
 */
package com.ralsavex.zennolio.business.leads

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment.TabIndex
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolContainerFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

class LeadsGrabPagerAdapter(fragment: LeadsGrabFragment) : FragmentViewPagerAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // getOrNull stops an out-of-range position from throwing and gives a blank Fragment
        // instead.
        return when (TabIndex.entries.getOrNull(position)) {
            null -> Fragment()
            TabIndex.LEADS_POOL -> {
                LeadsPoolContainerFragment.newInstance()
            }
            TabIndex.LEADS_CHAT_GROUP -> {
                LeadsChatGroupFragment.newInstance()
            }
        }
    }

    /**
     * The page count follows TabIndex, so a new entry also needs its own branch in the when above.
     */
    override fun getItemCount(): Int {
        return TabIndex.entries.size
    }
}
