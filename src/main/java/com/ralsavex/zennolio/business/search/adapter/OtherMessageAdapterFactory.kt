package com.ralsavex.zennolio.business.search.adapter

import kotlin.jvm.functions.Function0

// Creates the adapter that shows the other messages of a quotation item.
object OtherMessageAdapterFactory : Function0<OtherMessageAdapter> {
    override fun invoke(): OtherMessageAdapter {
        // Each call returns a new adapter, so callers never share one instance.
        return OtherMessageAdapter()
    }
}
