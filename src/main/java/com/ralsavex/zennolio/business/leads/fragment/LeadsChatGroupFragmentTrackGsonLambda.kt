/*
 * Supplies a new Gson on each call, configured to write null fields instead of omitting them.
 */
package com.ralsavex.zennolio.business.leads.fragment

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object LeadsChatGroupFragmentTrackGsonLambda : Function0<Gson> {
    override fun invoke(): Gson = createGson()
    private fun createGson(): Gson = GsonBuilder().serializeNulls().create()
}
