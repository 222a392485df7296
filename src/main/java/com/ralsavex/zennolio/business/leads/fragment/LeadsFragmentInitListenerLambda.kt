/*
 * When invoked, asks the held LeadsFragment to run its filter query through onFilterQuery.
 */
package com.ralsavex.zennolio.business.leads.fragment

class LeadsFragmentInitListenerLambda(
    private val fragment: LeadsFragment
) : Function0<Unit> {
    override fun invoke() {
        runFilterQuery()
    }

    private fun runFilterQuery() {
        fragment.onFilterQuery()
    }
}
