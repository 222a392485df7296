/*
 * Builds, on each call, a new one-entry filter map that sets operateType to "2".
 */
package com.ralsavex.zennolio.business.leads.fragment

object LeadsChatGroupJoinedFilterMapLambda : Function0<Map<String, String>> {
    override fun invoke(): Map<String, String> = createFilterMap()
    private fun createFilterMap(): Map<String, String> = mapOf("operateType" to "2")
}
