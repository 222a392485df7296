/*
 * Returns a new Gson on every call that keeps null fields in its output.
 */
package com.ralsavex.zennolio.business.leads.fragment

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object LeadsFragmentTrackGsonLambda : Function0<Gson> {
    override fun invoke(): Gson = createGson()
    private fun createGson(): Gson = GsonBuilder().serializeNulls().create()
}
